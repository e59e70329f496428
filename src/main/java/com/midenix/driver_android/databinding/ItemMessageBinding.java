/*
 * Declares the views of the item_message layout and its two bindable variables, language and
 * customerName, plus static inflate and bind entry points. The views form two parallel groups,
 * each with a CardView, a ConstraintLayout container and a content TextView: one named for the
 * customer and one for the driver. A sent/seen row holds a text, an icon and a LinearLayout. Every
 * creation overload ends in inflateInternal or bind with the item_message id, using
 * DataBindingUtil's default component when none is given.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final CardView customerCard;

  @NonNull
  public final ConstraintLayout customerContainer;

  @NonNull
  public final TextView customerContent;

  @NonNull
  public final CardView driverCard;

  @NonNull
  public final ConstraintLayout driverContainer;

  @NonNull
  public final TextView driverContent;

  @NonNull
  public final TextView sentSeen;

  @NonNull
  public final LinearLayout sentSeenContainer;

  @NonNull
  public final AppCompatImageView sentSeenIcon;

  /**
   * Language string available to the layout's expressions. It is null until setLanguage runs.
   */
  @Bindable
  protected String mLanguage;

  /**
   * Customer name held for the layout's expressions. It is written only by the subclass setter.
   */
  @Bindable
  protected String mCustomerName;

  /**
   * Receives views already located by the subclass and keeps them as final fields.
   * _localFieldCount goes to the parent unchanged.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView customerCard, ConstraintLayout customerContainer, TextView customerContent,
      CardView driverCard, ConstraintLayout driverContainer, TextView driverContent,
      TextView sentSeen, LinearLayout sentSeenContainer, AppCompatImageView sentSeenIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerCard = customerCard;
    this.customerContainer = customerContainer;
    this.customerContent = customerContent;
    this.driverCard = driverCard;
    this.driverContainer = driverContainer;
    this.driverContent = driverContent;
    this.sentSeen = sentSeen;
    this.sentSeenContainer = sentSeenContainer;
    this.sentSeenIcon = sentSeenIcon;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  /**
   * Implemented in the subclass, which is where the value is stored and a rebind is scheduled.
   * getCustomerName reads back the same field.
   */
  public abstract void setCustomerName(@Nullable String customerName);

  @Nullable
  public String getCustomerName() {
    return mCustomerName;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the message view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view detached, and the layout's own layout parameters are not
    // applied.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_message, or the cast to ItemMessageBinding fails.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}

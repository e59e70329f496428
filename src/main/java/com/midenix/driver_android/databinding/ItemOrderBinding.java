/*
 * Typed handle over the item_order layout. It exposes six identified views (the card, its inner
 * layout and four labels) as final fields, and holds a FinalOrder and a language string as
 * bindable variables whose setters a subclass implements. The static inflate overloads create the
 * view tree, and bind attaches to an existing root. All of them end in ViewDataBinding with
 * R.layout.item_order, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView kmAway;

  @NonNull
  public final CardView main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView moreDetails;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView promisedLabel;

  /**
   * Order rendered by this row; null until set, and the subclass reads it with a null check at
   * each step, so null shows as missing values.
   */
  @Bindable
  protected FinalOrder mFinalOrder;

  /**
   * Language passed to the label helpers; null until setLanguage is called.
   */
  @Bindable
  protected String mLanguage;

  /**
   * Only stores the views the subclass found while mapping; the argument order must match the
   * subclass's call.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView kmAway, CardView main, LinearLayout mainLayout, TextView moreDetails,
      TextView orderLabel, TextView promisedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kmAway = kmAway;
    this.main = main;
    this.mainLayout = mainLayout;
    this.moreDetails = moreDetails;
    this.orderLabel = orderLabel;
    this.promisedLabel = promisedLabel;
  }

  public abstract void setFinalOrder(@Nullable FinalOrder finalOrder);

  @Nullable
  public FinalOrder getFinalOrder() {
    return mFinalOrder;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_order layout; the base result is cast to this type.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}

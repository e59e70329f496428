/*
 * Exposes the views of the item_update layout, an image and a status text, together with two
 * bindable values, an order status and a language string, that a concrete subclass turns into the
 * status text. Callers get an instance through inflate or bind, then call setItem and setLanguage.
 * The getters only return what was last stored in the protected fields, which the subclass writes.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus;

public abstract class ItemUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView statusName;

  @Bindable
  protected String mLanguage;

  @Bindable
  protected OrderStatus mItem;

  protected ItemUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView statusName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.statusName = statusName;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setItem(@Nullable OrderStatus item);

  @Nullable
  public OrderStatus getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ItemUpdateBinding>inflateInternal(inflater, R.layout.item_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and the root view is
    // left detached.
    return ViewDataBinding.<ItemUpdateBinding>inflateInternal(inflater, R.layout.item_update, null, false, component);
  }

  public static ItemUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_update; the cast assumes the binding found for that
    // layout is of this type.
    return (ItemUpdateBinding)bind(component, view, R.layout.item_update);
  }
}

/*
 * Typed binding for the closed-orders layout: six ID'd views, including a list, an empty-state
 * area and a loading view, plus two bindable variables, a language string and a User. The abstract
 * setters are implemented by ClosedOrdersActivityBindingImpl, and the inflate and bind overloads
 * resolve through R.layout.closed_orders_activity.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.user.User;

public abstract class ClosedOrdersActivityBinding extends ViewDataBinding {
  /**
   * View fields are filled once by the constructor; close and emptyLayout are FrameLayouts, while
   * emptyState and loading are plain Views.
   */
  @NonNull
  public final FrameLayout close;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final View emptyState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView title;

  @Bindable
  protected String mLanguage;

  /**
   * Stored by setUser and returned unchanged by getUser; may be null.
   */
  @Bindable
  protected User mUser;

  /**
   * Argument order here differs from the slot order in the subclass, so each cast there must line
   * up with the parameter name, not the slot number.
   */
  protected ClosedOrdersActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout close, FrameLayout emptyLayout, View emptyState,
      RecyclerView list, View loading, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.emptyLayout = emptyLayout;
    this.emptyState = emptyState;
    this.list = list;
    this.loading = loading;
    this.title = title;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  /**
   * Implemented by the subclass, which marks its own dirty bit and notifies BR.user observers.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ClosedOrdersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClosedOrdersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClosedOrdersActivityBinding>inflateInternal(inflater, R.layout.closed_orders_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ClosedOrdersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClosedOrdersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClosedOrdersActivityBinding>inflateInternal(inflater, R.layout.closed_orders_activity, null, false, component);
  }

  public static ClosedOrdersActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClosedOrdersActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root tag "layout/closed_orders_activity_0"; other tags make the mapper throw
    // before this cast.
    return (ClosedOrdersActivityBinding)bind(component, view, R.layout.closed_orders_activity);
  }
}

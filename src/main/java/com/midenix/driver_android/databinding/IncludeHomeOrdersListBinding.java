/*
 * Typed handle over the include_home_orders_list layout, exposing its empty-state view, its
 * RecyclerView and its top frame as final fields; it declares no bindable variables. Every static
 * inflate and bind overload ends in ViewDataBinding with R.layout.include_home_orders_list, and
 * the shorter ones supply DataBindingUtil's default component.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midenix.driver_android.R;

public abstract class IncludeHomeOrdersListBinding extends ViewDataBinding {
  @NonNull
  public final View emptyState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout topView;

  /**
   * Only stores the views the subclass found while mapping the layout.
   */
  protected IncludeHomeOrdersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyState, RecyclerView list, FrameLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.list = list;
    this.topView = topView;
  }

  @NonNull
  public static IncludeHomeOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<IncludeHomeOrdersListBinding>inflateInternal(inflater, R.layout.include_home_orders_list, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHomeOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout params from a container.
    return ViewDataBinding.<IncludeHomeOrdersListBinding>inflateInternal(inflater, R.layout.include_home_orders_list, null, false, component);
  }

  public static IncludeHomeOrdersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomeOrdersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an include_home_orders_list layout; the base result is cast to
    // this type.
    return (IncludeHomeOrdersListBinding)bind(component, view, R.layout.include_home_orders_list);
  }
}

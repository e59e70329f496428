/*
 * Abstract data binding for the update-address layout. It exposes that layout's views as public
 * final fields and one bindable variable, language. The constructor only stores the views it is
 * handed. setLanguage is left to a subclass, which decides how the value reaches the views. The
 * static inflate overloads create the views from R.layout.update_address_activity, while bind
 * attaches to views that already exist. Each uses the default component unless one is passed.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

public abstract class UpdateAddressActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressUpdate;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageCustomer;

  @NonNull
  public final TextView label;

  /**
   * Typed only as View, as is updateStatusLayout, so callers need a cast for any widget-specific
   * method.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final FrameLayout locationTap;

  @NonNull
  public final TextView newLocationLabel;

  @NonNull
  public final TextView selectedLocationLabel;

  @NonNull
  public final CardView top;

  @NonNull
  public final TextView updateCustomerLocationLabel;

  @NonNull
  public final View updateStatusLayout;

  /**
   * Read by getLanguage, which returns null until a value has been set.
   */
  @Bindable
  protected String mLanguage;

  /**
   * The view parameters come in alphabetical order of their names, so a subclass must pass them in
   * exactly that order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected UpdateAddressActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressName, TextView addressUpdate, ImageView back,
      CardView bottom, CardView card, ImageView imageCustomer, TextView label, View loading,
      FrameLayout locationTap, TextView newLocationLabel, TextView selectedLocationLabel,
      CardView top, TextView updateCustomerLocationLabel, View updateStatusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressName = addressName;
    this.addressUpdate = addressUpdate;
    this.back = back;
    this.bottom = bottom;
    this.card = card;
    this.imageCustomer = imageCustomer;
    this.label = label;
    this.loading = loading;
    this.locationTap = locationTap;
    this.newLocationLabel = newLocationLabel;
    this.selectedLocationLabel = selectedLocationLabel;
    this.top = top;
    this.updateCustomerLocationLabel = updateCustomerLocationLabel;
    this.updateStatusLayout = updateStatusLayout;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static UpdateAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component directly. The others pass
   * DataBindingUtil.getDefaultComponent(), which is null unless one was set with
   * setDefaultComponent.
   */
  @NonNull
  @Deprecated
  public static UpdateAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateAddressActivityBinding>inflateInternal(inflater, R.layout.update_address_activity, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout attributes on the inflated root are dropped and the view
   * starts detached.
   */
  @NonNull
  public static UpdateAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateAddressActivityBinding>inflateInternal(inflater, R.layout.update_address_activity, null, false, component);
  }

  public static UpdateAddressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateAddressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) returns the base ViewDataBinding, hence the cast.
    return (UpdateAddressActivityBinding)bind(component, view, R.layout.update_address_activity);
  }
}

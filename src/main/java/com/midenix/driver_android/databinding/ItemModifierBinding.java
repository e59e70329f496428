/*
 * Typed handle over the item_modifier layout. It has no public view fields and holds a language
 * string and a ModifierItem as bindable variables, whose setters a subclass implements. Instances
 * come from a static inflate overload or from bind on an existing root. Every path ends in
 * ViewDataBinding with R.layout.item_modifier, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.item.ModifierItem;

public abstract class ItemModifierBinding extends ViewDataBinding {
  /**
   * Null until setLanguage is called; getLanguage returns it unchanged.
   */
  @Bindable
  protected String mLanguage;

  /**
   * Modifier shown by this row; null until setItem is called.
   */
  @Bindable
  protected ModifierItem mItem;

  /**
   * Takes no view arguments; the subclass keeps the views it maps as private fields.
   */
  protected ItemModifierBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setItem(@Nullable ModifierItem item);

  @Nullable
  public ModifierItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemModifierBinding>inflateInternal(inflater, R.layout.item_modifier, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemModifierBinding>inflateInternal(inflater, R.layout.item_modifier, null, false, component);
  }

  public static ItemModifierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModifierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_modifier layout; the base result is cast to this type.
    return (ItemModifierBinding)bind(component, view, R.layout.item_modifier);
  }
}

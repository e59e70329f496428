/*
 * Declares the three views and the two bindable variables, language and item, of the item_item
 * layout, plus static inflate and bind entry points. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with the item_item id. Overloads without a component use
 * DataBindingUtil's default component. The setters are abstract, so only the subclass updates the
 * fields, marks them dirty and schedules a rebind. The getters return the stored values, which are
 * null before any setter call.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.item.Item;

public abstract class ItemItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  /**
   * Nested list located only by id. Nothing in this binding writes to it, so its contents must be
   * supplied elsewhere.
   */
  @NonNull
  public final RecyclerView itemsList;

  /**
   * Language string handed to the name and price helpers.
   */
  @Bindable
  protected String mLanguage;

  /**
   * Row data, which may be null. It is passed to the helpers as a whole object.
   */
  @Bindable
  protected Item mItem;

  protected ItemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName, TextView itemPrice, RecyclerView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemsList = itemsList;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: when true the row is added to root, and when false
    // root only provides layout parameters.
    return ViewDataBinding.<ItemItemBinding>inflateInternal(inflater, R.layout.item_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the row detached, and the layout's own layout parameters are not
    // applied.
    return ViewDataBinding.<ItemItemBinding>inflateInternal(inflater, R.layout.item_item, null, false, component);
  }

  public static ItemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_item, or the cast to ItemItemBinding fails.
    return (ItemItemBinding)bind(component, view, R.layout.item_item);
  }
}

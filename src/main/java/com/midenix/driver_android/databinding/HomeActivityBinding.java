/*
 * Typed handle over the home_activity layout. It exposes the layout's identified views as final
 * fields, including the nested order-list binding, and holds two bindable variables, language and
 * status. A subclass implements their setters so that each change schedules a rebind. Callers get
 * an instance either by inflating the layout through a static inflate overload or by attaching to
 * an already inflated root with bind. Every path ends in ViewDataBinding with
 * R.layout.home_activity, and the overloads without a component pass DataBindingUtil's default
 * component.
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
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView chatCard;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final FrameLayout chatTap;

  /**
   * This is the included orders list's binding, not a plain view, so its own views are reached
   * through it, for example homeOrdersList.list.
   */
  @NonNull
  public final IncludeHomeOrdersListBinding homeOrdersList;

  @NonNull
  public final View loading;

  @NonNull
  public final FrameLayout locationTap;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout menu;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final TextView statusLabel;

  /**
   * Last value passed to setLanguage, returned as-is by getLanguage; it is null until set.
   */
  @Bindable
  protected String mLanguage;

  /**
   * Last value passed to setStatus; as an int field it reads 0 until the first call.
   */
  @Bindable
  protected int mStatus;

  /**
   * Only stores the views the subclass found while mapping the layout; _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView chatCard, ImageView chatIcon, FrameLayout chatTap,
      IncludeHomeOrdersListBinding homeOrdersList, View loading, FrameLayout locationTap,
      FrameLayout mapContainer, FrameLayout menu, SlidingUpPanelLayout slidingPanel,
      TextView statusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatCard = chatCard;
    this.chatIcon = chatIcon;
    this.chatTap = chatTap;
    this.homeOrdersList = homeOrdersList;
    this.loading = loading;
    this.locationTap = locationTap;
    this.mapContainer = mapContainer;
    this.menu = menu;
    this.slidingPanel = slidingPanel;
    this.statusLabel = statusLabel;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any application-wide binding adapters set on DataBindingUtil
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // view itself.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, null, false, component);
  }

  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated home_activity layout; the base result is cast to
    // this type.
    return (HomeActivityBinding)bind(component, view, R.layout.home_activity);
  }
}

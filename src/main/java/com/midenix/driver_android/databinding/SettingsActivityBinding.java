/*
 * Declares the view references and bindable variables of the settings_activity layout, along with
 * the static entry points that create a binding for it. The constructor receives each view already
 * located and stores it in a public final field. language, welcome and user are held in protected
 * fields that the getters return, while their setters are abstract and left to a subclass. The
 * inflate overloads inflate R.layout.settings_activity and bind wraps an existing view, and each
 * one delegates to ViewDataBinding, using the default component when none is given.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.user.User;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Guideline center;

  @NonNull
  public final SegmentedButtonGroup clockInOrOutSegmented;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final CardView closeLayout;

  @NonNull
  public final ConstraintLayout closedOrders;

  @NonNull
  public final TextView closedOrdersLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final TextView languageToggle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final ConstraintLayout logout;

  @NonNull
  public final TextView logoutLabel;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView versionBuild;

  @Bindable
  protected String mLanguage;

  @Bindable
  protected String mWelcome;

  @Bindable
  protected User mUser;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive in the order of this
   * parameter list, so a caller must pass them in exactly that order.
   */
  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline center, SegmentedButtonGroup clockInOrOutSegmented, FrameLayout close,
      CardView closeLayout, ConstraintLayout closedOrders, TextView closedOrdersLabel,
      TextView description, TextView languageLabel, TextView languageToggle, View loading,
      ConstraintLayout logout, TextView logoutLabel, TextView name, TextView statusDescription,
      TextView statusLabel, LinearLayout top, TextView versionBuild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.clockInOrOutSegmented = clockInOrOutSegmented;
    this.close = close;
    this.closeLayout = closeLayout;
    this.closedOrders = closedOrders;
    this.closedOrdersLabel = closedOrdersLabel;
    this.description = description;
    this.languageLabel = languageLabel;
    this.languageToggle = languageToggle;
    this.loading = loading;
    this.logout = logout;
    this.logoutLabel = logoutLabel;
    this.name = name;
    this.statusDescription = statusDescription;
    this.statusLabel = statusLabel;
    this.top = top;
    this.versionBuild = versionBuild;
  }

  /**
   * getLanguage only returns mLanguage, so a new value is visible through it only if the
   * implementing setter writes it there.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setWelcome(@Nullable String welcome);

  @Nullable
  public String getWelcome() {
    return mWelcome;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot follows LayoutInflater's
    // meaning and adds the inflated view to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the settings layout and returns its binding typed as this class.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached: root is null and attachToRoot is
    // false.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from settings_activity instead of inflating a new one.
   */
  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding the view must belong to, and the result is
    // cast to this class.
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}

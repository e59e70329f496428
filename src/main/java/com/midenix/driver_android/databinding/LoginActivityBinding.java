/*
 * Exposes the eleven views of the login_activity layout for the screen code to read input from and
 * update. They include username and password inputs, a login text, a loading view, a segmented
 * button group and several text labels. The binding declares no variables. Callers obtain it
 * through inflate for a new view tree or bind for an inflated one. The short overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * login_activity.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.midenix.driver_android.R;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedButtonGroup clockInOrOutSegmented;

  @NonNull
  public final TextView description;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView titleDriver;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final TextView versionBuild;

  /**
   * The views arrive by position and several share TextView or EditText types, so a swapped
   * argument compiles but wires the wrong view; the order must match the subclass call.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentedButtonGroup clockInOrOutSegmented, TextView description, View loading,
      TextView loginButton, EditText password, TextView passwordLabel, TextView titleDriver,
      LinearLayout top, EditText username, TextView usernameLabel, TextView versionBuild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockInOrOutSegmented = clockInOrOutSegmented;
    this.description = description;
    this.loading = loading;
    this.loginButton = loginButton;
    this.password = password;
    this.passwordLabel = passwordLabel;
    this.titleDriver = titleDriver;
    this.top = top;
    this.username = username;
    this.usernameLabel = usernameLabel;
    this.versionBuild = versionBuild;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates login_activity; with attachToRoot true the view is added to root.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout parameters are applied and the root is left detached.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from login_activity.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}

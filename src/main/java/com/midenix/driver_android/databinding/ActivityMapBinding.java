/*
 * Typed binding for the map layout, with two ID'd views, a close card and a title, plus one
 * bindable language string. Inflate overloads resolve to inflateInternal with
 * R.layout.activity_map; bind goes through the mapper, which requires the tag
 * "layout/activity_map_0".
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final CardView closeLayout;

  @NonNull
  public final TextView title;

  /**
   * Assigned only by the subclass setter; getLanguage returns it as is, possibly null.
   */
  @Bindable
  protected String mLanguage;

  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView closeLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.title = title;
  }

  /**
   * The implementation marks the value dirty and requests a rebind so the view picks it up.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the mapper builds for R.layout.activity_map; a view with another tag throws
    // before the cast.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}

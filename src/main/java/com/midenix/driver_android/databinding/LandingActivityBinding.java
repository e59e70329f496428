/*
 * Holds the two views of the landing_activity layout, a ViewPager and a TextView named next, for
 * the screen code to configure directly. The binding declares no variables. An instance comes from
 * inflate for a new view tree or from bind for one already inflated. The overloads without a
 * component forward DataBindingUtil's default component.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.midenix.driver_android.R;

public abstract class LandingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The two views arrive from the subclass, which found them, and are stored once in final fields.
   */
  protected LandingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView next, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the new view is added to it.
    return ViewDataBinding.<LandingActivityBinding>inflateInternal(inflater, R.layout.landing_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, which leaves the caller to attach the root view.
    return ViewDataBinding.<LandingActivityBinding>inflateInternal(inflater, R.layout.landing_activity, null, false, component);
  }

  public static LandingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from landing_activity.
    return (LandingActivityBinding)bind(component, view, R.layout.landing_activity);
  }
}

/*
 * Exposes the views of the language_selection_activity layout for the screen code to read and
 * change directly. These are two LinearLayout rows named arabic and english with their images, two
 * title texts and a continue text. The binding holds no variables, so no view is filled from data,
 * and no listener or value is set here. Instances come from inflate or bind, and the shorter
 * overloads forward DataBindingUtil's default component to the deprecated ones that take it.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

public abstract class LanguageSelectionActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arabic;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final LinearLayout english;

  @NonNull
  public final ImageView imageAR;

  @NonNull
  public final ImageView imageEng;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Each view is stored once in a final field. Several parameters share a type (two LinearLayouts,
   * two ImageViews, three TextViews), so a swapped argument still compiles but wires the wrong
   * view; the order must match the subclass call.
   */
  protected LanguageSelectionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout arabic, TextView continueText, LinearLayout english,
      ImageView imageAR, ImageView imageEng, TextView title1, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arabic = arabic;
    this.continueText = continueText;
    this.english = english;
    this.imageAR = imageAR;
    this.imageEng = imageEng;
    this.title1 = title1;
    this.title2 = title2;
  }

  @NonNull
  public static LanguageSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns this binding type for language_selection_activity; with attachToRoot false the view
    // is not added to root.
    return ViewDataBinding.<LanguageSelectionActivityBinding>inflateInternal(inflater, R.layout.language_selection_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no container layout
    // parameters.
    return ViewDataBinding.<LanguageSelectionActivityBinding>inflateInternal(inflater, R.layout.language_selection_activity, null, false, component);
  }

  public static LanguageSelectionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageSelectionActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from language_selection_activity for the cast to hold.
    return (LanguageSelectionActivityBinding)bind(component, view, R.layout.language_selection_activity);
  }
}

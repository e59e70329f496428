/*
 * Declares the typed binding for the chat layout: public view fields for each ID'd view and one
 * bindable string, mLanguage, whose setter a subclass supplies. The static inflate overloads all
 * end in inflateInternal with R.layout.activity_chat, and the bind overloads wrap an existing view
 * through the registered mapper, which creates ActivityChatBindingImpl when the root tag matches.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midenix.driver_android.R;

public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once by the constructor from the views found by ID; the
   * annotation promises callers a non-null view.
   */
  @NonNull
  public final TextView call;

  @NonNull
  public final CardView closeLayout;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView customerChatLabel;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView send;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Set only through the subclass's setLanguage; getLanguage reads it directly without locking.
   */
  @Bindable
  protected String mLanguage;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView call, CardView closeLayout, EditText content, TextView customerChatLabel,
      View loading, RecyclerView recyclerView, ImageView send,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.closeLayout = closeLayout;
    this.content = content;
    this.customerChatLabel = customerChatLabel;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.send = send;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; its root tag must be "layout/activity_chat_0", or the
   * mapper throws IllegalArgumentException.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning an ActivityChatBinding subtype for this layout ID.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}

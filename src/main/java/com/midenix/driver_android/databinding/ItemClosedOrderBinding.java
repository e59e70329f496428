/*
 * Declares the typed view fields and the three bindable variables of the item_closed_order layout,
 * plus static ways to create it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the item_closed_order id. Overloads without a
 * component use DataBindingUtil's default component. The setters are left to the subclass, which
 * stores into mLanguage, mFinalOrder and mBranch. The getters only read those fields, so they
 * return null until a setter has run.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder;

public abstract class ItemClosedOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView branchAddress;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView customerMobile;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final ImageView imageBranch;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final CardView main;

  @NonNull
  public final TextView moreDetails;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView promisedLabel;

  @NonNull
  public final TextView promisedTime;

  @NonNull
  public final TextView status;

  /**
   * Language string that the subclass passes to the name, price, phone and time text helpers.
   */
  @Bindable
  protected String mLanguage;

  /**
   * Order whose location, order attributes and customer address feed most of the text views. Any
   * link in that chain may be null, and readers treat a null at any level as a null result.
   */
  @Bindable
  protected FinalOrder mFinalOrder;

  /**
   * Branch text that is combined with the customer's address line in branchAddress.
   */
  @Bindable
  protected String mBranch;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observed
   * fields, and the subclass passes 0.
   */
  protected ItemClosedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView branchAddress, TextView branchName, TextView customerMobile, TextView customerName,
      ImageView imageBranch, ImageView imagePhone, ImageView imageProfile, CardView main,
      TextView moreDetails, TextView orderLabel, TextView orderTime, TextView promisedLabel,
      TextView promisedTime, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchAddress = branchAddress;
    this.branchName = branchName;
    this.customerMobile = customerMobile;
    this.customerName = customerName;
    this.imageBranch = imageBranch;
    this.imagePhone = imagePhone;
    this.imageProfile = imageProfile;
    this.main = main;
    this.moreDetails = moreDetails;
    this.orderLabel = orderLabel;
    this.orderTime = orderTime;
    this.promisedLabel = promisedLabel;
    this.promisedTime = promisedTime;
    this.status = status;
  }

  /**
   * Implemented in the subclass, which also sets this variable's dirty bit and requests a rebind.
   * Assigning mLanguage directly would leave the views stale.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setFinalOrder(@Nullable FinalOrder finalOrder);

  @Nullable
  public FinalOrder getFinalOrder() {
    return mFinalOrder;
  }

  public abstract void setBranch(@Nullable String branch);

  @Nullable
  public String getBranch() {
    return mBranch;
  }

  /**
   * attachToRoot behaves as in LayoutInflater: when true the inflated tree is added to root, and
   * when false root only supplies layout parameters.
   */
  @NonNull
  public static ItemClosedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClosedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClosedOrderBinding>inflateInternal(inflater, R.layout.item_closed_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClosedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the layout's own layout parameters are not applied and the view stays
   * detached until added somewhere.
   */
  @NonNull
  @Deprecated
  public static ItemClosedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClosedOrderBinding>inflateInternal(inflater, R.layout.item_closed_order, null, false, component);
  }

  public static ItemClosedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClosedOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_closed_order. The cast relies on the binding lookup returning
    // this type for that layout id.
    return (ItemClosedOrderBinding)bind(component, view, R.layout.item_closed_order);
  }
}

/*
 * Declares the views and data variables of the order details screen backed by
 * R.layout.order_details. The constructor receives 58 views in a fixed order and stores each in a
 * public final field, so callers reach views directly without lookups. Nine @Bindable fields hold
 * the screen's data; each has a getter here, while its setter is abstract and left to a concrete
 * subclass. Instances come from the static inflate overloads, which build a new view tree, or from
 * bind, which attaches to an existing view; both routes pass a binding component, by default the
 * one from DataBindingUtil.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder;
import com.midenix.driver_android.drivernew.domain.models.user.User;
import com.midenix.driver_android.drivernew.javadoc.TextWithImages;

/**
 * Abstract, so an instance is always some subclass, obtained through inflate or bind.
 */
public abstract class OrderDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so the reference never
   * changes for the life of the binding.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CardView bottomPaddingCard;

  @NonNull
  public final TextView branchNameLabel;

  @NonNull
  public final TextView callNow;

  @NonNull
  public final FrameLayout chat;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final CardView chatLayout;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final CardView closeLayout;

  @NonNull
  public final TextView copyCustomerAddress;

  @NonNull
  public final TextView copyStoreAddress;

  /**
   * TextWithImages is the project's own view type, used here and below for the plus codes and the
   * store address.
   */
  @NonNull
  public final TextWithImages customerAddress;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerNameLabel;

  @NonNull
  public final TextView customerNote;

  @NonNull
  public final TextView customerPhoneNumber;

  @NonNull
  public final TextView customerPhoneNumberLabel;

  @NonNull
  public final TextView dCharge;

  @NonNull
  public final TextView deliveryChargeLabel;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView editThis;

  @NonNull
  public final TextView fullyPaidLabel;

  @NonNull
  public final TextView googleMaps;

  @NonNull
  public final TextWithImages googlePlusCodeBranch;

  @NonNull
  public final TextWithImages googlePlusCodeCustomer;

  @NonNull
  public final TextView itemsQuantityLabel;

  @NonNull
  public final ImageView ivBranchAddressCopy;

  @NonNull
  public final ImageView ivGooglePlusBranch;

  @NonNull
  public final ImageView ivGooglePlusBranchCopy;

  @NonNull
  public final ImageView ivGooglePlusCustomer;

  @NonNull
  public final ImageView ivGooglePlusCustomerCopy;

  @NonNull
  public final ImageView ivcCustomerAddressCopy;

  /**
   * Only the reference is held; this class sets no adapter or items on the list.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Typed as a plain View, as is updateStatusLayout, so only View methods such as setVisibility
   * are reachable without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView noteToDriverLabel;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTimeLabel;

  @NonNull
  public final TextView orderedItemsLabel;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView promisedTime;

  @NonNull
  public final TextView promisedTimeLabel;

  @NonNull
  public final NestedScrollView scrollableView;

  @NonNull
  public final TextView statusUpdate;

  @NonNull
  public final TextWithImages storeAddress;

  @NonNull
  public final TextView titlePage;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalAmountDueLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final View updateStatusLayout;

  @NonNull
  public final TextView vat;

  @NonNull
  public final TextView vatLabel;

  @NonNull
  public final ImageButton whatsAppButton;

  @Bindable
  protected String mLanguage;

  @Bindable
  protected String mVatType;

  @Bindable
  protected String mFullyPaid;

  @Bindable
  protected String mUnPaid;

  /**
   * Boxed Integer, so null is a separate state from any number; unboxing it to int without a null
   * check throws NullPointerException.
   */
  @Bindable
  protected Integer mHideType;

  @Bindable
  protected User mUser;

  /**
   * The getter returns this same instance, so changes made through it act on the object the
   * binding holds.
   */
  @Bindable
  protected FinalOrder mFinalOrder;

  @Bindable
  protected String mPlusCodeBranch;

  @Bindable
  protected String mPlusCodeCustomer;

  /**
   * Arguments are matched by position only, so views must be passed in exactly this order;
   * swapping two neighbours of the same type, such as two TextViews, would compile and put the
   * wrong view in each field.
   */
  protected OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, CardView bottomPaddingCard, TextView branchNameLabel,
      TextView callNow, FrameLayout chat, ImageView chatIcon, CardView chatLayout,
      FrameLayout close, CardView closeLayout, TextView copyCustomerAddress,
      TextView copyStoreAddress, TextWithImages customerAddress, TextView customerName,
      TextView customerNameLabel, TextView customerNote, TextView customerPhoneNumber,
      TextView customerPhoneNumberLabel, TextView dCharge, TextView deliveryChargeLabel,
      TextView discount, TextView discountLabel, TextView editThis, TextView fullyPaidLabel,
      TextView googleMaps, TextWithImages googlePlusCodeBranch,
      TextWithImages googlePlusCodeCustomer, TextView itemsQuantityLabel,
      ImageView ivBranchAddressCopy, ImageView ivGooglePlusBranch, ImageView ivGooglePlusBranchCopy,
      ImageView ivGooglePlusCustomer, ImageView ivGooglePlusCustomerCopy,
      ImageView ivcCustomerAddressCopy, RecyclerView list, View loading, TextView noteToDriverLabel,
      LinearLayout numberLayout, TextView orderId, TextView orderIdLabel, TextView orderTime,
      TextView orderTimeLabel, TextView orderedItemsLabel, TextView paymentMethod,
      TextView paymentMethodLabel, TextView priceLabel, TextView promisedTime,
      TextView promisedTimeLabel, NestedScrollView scrollableView, TextView statusUpdate,
      TextWithImages storeAddress, TextView titlePage, TextView total, TextView totalAmountDueLabel,
      TextView totalLabel, View updateStatusLayout, TextView vat, TextView vatLabel,
      ImageButton whatsAppButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomPaddingCard = bottomPaddingCard;
    this.branchNameLabel = branchNameLabel;
    this.callNow = callNow;
    this.chat = chat;
    this.chatIcon = chatIcon;
    this.chatLayout = chatLayout;
    this.close = close;
    this.closeLayout = closeLayout;
    this.copyCustomerAddress = copyCustomerAddress;
    this.copyStoreAddress = copyStoreAddress;
    this.customerAddress = customerAddress;
    this.customerName = customerName;
    this.customerNameLabel = customerNameLabel;
    this.customerNote = customerNote;
    this.customerPhoneNumber = customerPhoneNumber;
    this.customerPhoneNumberLabel = customerPhoneNumberLabel;
    this.dCharge = dCharge;
    this.deliveryChargeLabel = deliveryChargeLabel;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.editThis = editThis;
    this.fullyPaidLabel = fullyPaidLabel;
    this.googleMaps = googleMaps;
    this.googlePlusCodeBranch = googlePlusCodeBranch;
    this.googlePlusCodeCustomer = googlePlusCodeCustomer;
    this.itemsQuantityLabel = itemsQuantityLabel;
    this.ivBranchAddressCopy = ivBranchAddressCopy;
    this.ivGooglePlusBranch = ivGooglePlusBranch;
    this.ivGooglePlusBranchCopy = ivGooglePlusBranchCopy;
    this.ivGooglePlusCustomer = ivGooglePlusCustomer;
    this.ivGooglePlusCustomerCopy = ivGooglePlusCustomerCopy;
    this.ivcCustomerAddressCopy = ivcCustomerAddressCopy;
    this.list = list;
    this.loading = loading;
    this.noteToDriverLabel = noteToDriverLabel;
    this.numberLayout = numberLayout;
    this.orderId = orderId;
    this.orderIdLabel = orderIdLabel;
    this.orderTime = orderTime;
    this.orderTimeLabel = orderTimeLabel;
    this.orderedItemsLabel = orderedItemsLabel;
    this.paymentMethod = paymentMethod;
    this.paymentMethodLabel = paymentMethodLabel;
    this.priceLabel = priceLabel;
    this.promisedTime = promisedTime;
    this.promisedTimeLabel = promisedTimeLabel;
    this.scrollableView = scrollableView;
    this.statusUpdate = statusUpdate;
    this.storeAddress = storeAddress;
    this.titlePage = titlePage;
    this.total = total;
    this.totalAmountDueLabel = totalAmountDueLabel;
    this.totalLabel = totalLabel;
    this.updateStatusLayout = updateStatusLayout;
    this.vat = vat;
    this.vatLabel = vatLabel;
    this.whatsAppButton = whatsAppButton;
  }

  /**
   * Abstract; getLanguage only reads mLanguage, so it reflects a set value only when the
   * implementation writes that field.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setVatType(@Nullable String vatType);

  @Nullable
  public String getVatType() {
    return mVatType;
  }

  public abstract void setFullyPaid(@Nullable String fullyPaid);

  @Nullable
  public String getFullyPaid() {
    return mFullyPaid;
  }

  public abstract void setUnPaid(@Nullable String unPaid);

  @Nullable
  public String getUnPaid() {
    return mUnPaid;
  }

  /**
   * Takes a boxed value, so null is accepted as a hide type.
   */
  public abstract void setHideType(@Nullable Integer hideType);

  @Nullable
  public Integer getHideType() {
    return mHideType;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * As with the other setters, getFinalOrder returns only what an implementation stores in
   * mFinalOrder.
   */
  public abstract void setFinalOrder(@Nullable FinalOrder finalOrder);

  @Nullable
  public FinalOrder getFinalOrder() {
    return mFinalOrder;
  }

  public abstract void setPlusCodeBranch(@Nullable String plusCodeBranch);

  @Nullable
  public String getPlusCodeBranch() {
    return mPlusCodeBranch;
  }

  /**
   * The customer plus code is held apart from mPlusCodeBranch, each with its own setter and
   * getter.
   */
  public abstract void setPlusCodeCustomer(@Nullable String plusCodeCustomer);

  @Nullable
  public String getPlusCodeCustomer() {
    return mPlusCodeCustomer;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), which is
   * null when no default component has been set.
   */
  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters for the new tree's top view.
    return ViewDataBinding.<OrderDetailsBinding>inflateInternal(inflater, R.layout.order_details, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload and the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent supplies layout parameters, and the new tree is
    // returned detached.
    return ViewDataBinding.<OrderDetailsBinding>inflateInternal(inflater, R.layout.order_details, null, false, component);
  }

  /**
   * For a view already inflated from order_details; uses the default component.
   */
  public static OrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (OrderDetailsBinding)bind(component, view, R.layout.order_details);
  }
}

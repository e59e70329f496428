/*
 * Concrete binding for the item_order row. The constructor maps fourteen slots, hands six
 * identified views to the base class, and keeps the root and seven text views (slots 1 to 7) for
 * itself. setFinalOrder and setLanguage store their value, raise a dirty bit and request a rebind.
 * executeBindings walks the FinalOrder graph with a null check at each step, so a null order or a
 * missing part yields null arguments instead of an exception, and then calls the TextviewKt
 * helpers. Labels that take the language are refreshed on any flag, while status, name, address,
 * location name and countdown colour are refreshed only when the order changes or everything is
 * invalidated.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.BR;
import com.midenix.driver_android.R;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 13 are the views with these ids; slots 0 to 7 are the root and the text views
        // tagged for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 8);
        sViewsWithIds.put(R.id.mainLayout, 9);
        sViewsWithIds.put(R.id.orderLabel, 10);
        sViewsWithIds.put(R.id.promisedLabel, 11);
        sViewsWithIds.put(R.id.kmAway, 12);
        sViewsWithIds.put(R.id.moreDetails, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, so mapBindings fills bindings[0] through bindings[13].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (kmAway, main, mainLayout,
        // moreDetails, orderLabel, promisedLabel), not slot order, so each cast must match its
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        // Clears the tag used to find this view while mapping; the same is done for each kept view
        // above.
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every label is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the initial all-ones value with just the full-refresh
                // bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.finalOrder == variableId) {
            setFinalOrder((com.midenix.driver_android.drivernew.domain.models.order.FinalOrder) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((String) variable);
        }
        else {
            // Unknown ids leave all state untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinalOrder(@Nullable com.midenix.driver_android.drivernew.domain.models.order.FinalOrder FinalOrder) {
        this.mFinalOrder = FinalOrder;
        synchronized(this) {
            // 0x1 is the finalOrder bit, which drives both masks in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.finalOrder);
        super.requestRebind();
    }
    public void setLanguage(@Nullable String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // 0x2 is the language bit, which only the 0x7 mask includes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a FinalOrder do not trigger a
        // rebind; only calling setFinalOrder again refreshes the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter that runs during binding schedule another
            // pass.
            mDirtyFlags = 0;
        }
        com.midenix.driver_android.drivernew.domain.models.order.FinalOrder finalOrder = mFinalOrder;
        java.lang.String language = mLanguage;
        // All derived values start as null and stay null for any link in the chain that is missing
        // or not read on this pass.
        com.midenix.driver_android.drivernew.domain.models.order.Order order = null;
        java.lang.String orderId = null;
        com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes orderAttributes = null;
        java.lang.String createdAtFinalOrderOrderAttributes = null;
        java.lang.String promisedTimeFinalOrderOrderAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.order.CurrentStatus orderAttributesCurrentStatus = null;
        java.lang.String orderAttributesCustomerName = null;
        com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddress customerAddress = null;
        com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddressAttributes customerAddressAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.location.Location location = null;
        com.midenix.driver_android.drivernew.domain.models.location.LocationAttributes locationAttributes = null;
        java.lang.String locationAttributesName = null;

        // 0x7 matches any flag, so the display id, creation time and promised time are read on
        // every pass that has work.
        if ((dirtyFlags & 0x7L) != 0) {

                // read finalOrder.order
                order = (finalOrder != null) ? finalOrder.getOrder() : null;


                // read finalOrder.order.attributes
                orderAttributes = (order != null) ? order.getAttributes() : null;
                // read finalOrder.order.attributes.displayId
                orderId = orderAttributes != null ? orderAttributes.getDisplayId() : null;


                // read finalOrder.order.attributes.createdAt
                createdAtFinalOrderOrderAttributes = orderAttributes != null ? orderAttributes.getCreatedAt() : null;
                // read finalOrder.order.attributes.promisedTime
                promisedTimeFinalOrderOrderAttributes = orderAttributes != null ? orderAttributes.getPromisedTime() : null;
            // 0x5 is finalOrder (0x1) plus full refresh (0x4). A language-only pass gives 0x2 &
            // 0x5 = 0 and skips these reads, so those locals stay null.
            if ((dirtyFlags & 0x5L) != 0) {

                    // read finalOrder.order.attributes.currentStatus
                    orderAttributesCurrentStatus = orderAttributes != null ? orderAttributes.getCurrentStatus() : null;
                    // read finalOrder.order.attributes.customerName
                    orderAttributesCustomerName = orderAttributes != null ? orderAttributes.getCustomerName() : null;
                    // read finalOrder.customerAddress
                    customerAddress = (finalOrder != null) ? finalOrder.getCustomerAddress() : null;
                    // read finalOrder.location
                    location = (finalOrder != null) ? finalOrder.getLocation() : null;


                    // read finalOrder.customerAddress.attributes
                    customerAddressAttributes = (customerAddress != null) ? customerAddress.getAttributes() : null;
                    // read finalOrder.location.attributes
                    locationAttributes = (location != null) ? location.getAttributes() : null;


                    // read finalOrder.location.attributes.name
                    locationAttributesName = locationAttributes != null ? locationAttributes.getName() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // These three helpers take the language, so they run on any flag. For example, after
            // setLanguage alone the flags are 0x2, and 0x2 & 0x7 = 0x2.
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderIdLabel(this.mboundView1, orderId, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderTime(this.mboundView6, createdAtFinalOrderOrderAttributes, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.countDown(this.mboundView7, promisedTimeFinalOrderOrderAttributes, language);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This block is skipped on a language-only pass, matching the skipped reads above, so
            // the views keep their earlier values instead of receiving the null locals.
            com.midenix.driver_android.drivernew.ext.TextviewKt.statusLabel(this.mboundView2, orderAttributesCurrentStatus);
            com.midenix.driver_android.drivernew.ext.TextviewKt.forName(this.mboundView3, orderAttributesCustomerName);
            com.midenix.driver_android.drivernew.ext.TextviewKt.customerAddressAttributes(this.mboundView4, customerAddressAttributes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, locationAttributesName);
            // The countdown colour depends only on the promised time, so it follows the order; the
            // countdown text in the same view slot 7 is set by the language-aware block above.
            com.midenix.driver_android.drivernew.ext.TextviewKt.countdownTextColor(this.mboundView7, promisedTimeFinalOrderOrderAttributes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): finalOrder
        flag 1 (0x2L): language
        flag 2 (0x4L): null
    flag mapping end*/
}

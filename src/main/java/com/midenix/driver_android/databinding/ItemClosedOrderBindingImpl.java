/*
 * Fills the closed-order card from three variables: branch, language and finalOrder. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings takes and clears
 * those bits under the instance lock. It reads only the parts of finalOrder the set bits need and
 * writes the results through TextviewKt helpers and TextViewBindingAdapter. The constructor's
 * invalidateAll sets bit 0x8, so the first pass writes every bound view.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.BR;
import com.midenix.driver_android.R;

public class ItemClosedOrderBindingImpl extends ItemClosedOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions take slots 8 to 14, after the seven
        // expression-bound views in slots 1 to 7 and the root in slot 0. That gives the 15 slots
        // requested in the constructor.
        sViewsWithIds.put(R.id.main, 8);
        sViewsWithIds.put(R.id.imageBranch, 9);
        sViewsWithIds.put(R.id.imagePhone, 10);
        sViewsWithIds.put(R.id.imageProfile, 11);
        sViewsWithIds.put(R.id.orderLabel, 12);
        sViewsWithIds.put(R.id.promisedLabel, 13);
        sViewsWithIds.put(R.id.moreDetails, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemClosedOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemClosedOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor's parameters. For example, branchAddress
        // comes from slot 3, branchName from slot 1 and status from slot 2. A mismatched type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears tags only on the seven views that executeBindings writes. The id-only views
        // located through sViewsWithIds are left as they are.
        this.branchAddress.setTag(null);
        this.branchName.setTag(null);
        this.customerMobile.setTag(null);
        this.customerName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderTime.setTag(null);
        this.promisedTime.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) marks everything stale. Every mask tested in executeBindings
                // includes 0x8, so one pass rewrites all the views.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the BR id. An unknown id changes nothing and returns false. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.branch == variableId) {
            setBranch((String) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((String) variable);
        }
        else if (BR.finalOrder == variableId) {
            setFinalOrder((com.midenix.driver_android.drivernew.domain.models.order.FinalOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBranch(@Nullable String Branch) {
        this.mBranch = Branch;
        synchronized(this) {
            // Bit 0 marks branch. The OR keeps bits set by other setters until executeBindings
            // clears them all together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.branch);
        super.requestRebind();
    }
    public void setLanguage(@Nullable String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }
    public void setFinalOrder(@Nullable com.midenix.driver_android.drivernew.domain.models.order.FinalOrder FinalOrder) {
        this.mFinalOrder = FinalOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells listeners of this binding that finalOrder changed.
        // requestRebind schedules executeBindings rather than writing the views now.
        notifyPropertyChanged(BR.finalOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit. That bit triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String branch = mBranch;
        java.lang.String language = mLanguage;
        com.midenix.driver_android.drivernew.domain.models.order.FinalOrder finalOrder = mFinalOrder;
        java.lang.String promisedTimeFinalOrderOrderAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddressAttributes customerAddressAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddress customerAddress = null;
        java.lang.String customerAddressAttributesLine1 = null;
        java.lang.String createdAtFinalOrderOrderAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.order.CurrentStatus orderAttributesCurrentStatus = null;
        com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes orderAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.location.LocationAttributes locationAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.location.Location location = null;
        com.midenix.driver_android.drivernew.domain.models.order.Order order = null;
        java.lang.String locationAttributesName = null;
        java.lang.String orderAttributesCustomerName = null;

        // 0xf covers all four bits. When none is set, no part of finalOrder is read.
        long dirtyFlagsAny = dirtyFlags & 0xfL;
        if (dirtyFlagsAny != 0) {
            // Mask 0xc is finalOrder (0x4) or a full rebind (0x8). The location name depends on
            // nothing else.
            if ((dirtyFlags & 0xcL) != 0) 
            {
                // read finalOrder.location
                location = (finalOrder != null) ? finalOrder.getLocation() : null;


                // read finalOrder.location.attributes
                locationAttributes = (location != null) ? location.getAttributes() : null;


                // read finalOrder.location.attributes.name
                locationAttributesName = locationAttributes != null ? locationAttributes.getName() : null;
            }
            // Mask 0xe also includes language (0x2), because the time and phone writes below run
            // on that same mask and reuse these values. For example, if only setLanguage ran, the
            // flags are 0x2 and 0x2 & 0xe = 0x2. createdAt and promisedTime are re-read, so the
            // views are reformatted with real values rather than the null defaults.
            if ((dirtyFlags & 0xeL) != 0) 
            {
                // read finalOrder.order
                order = (finalOrder != null) ? finalOrder.getOrder() : null;


                // read finalOrder.order.attributes
                orderAttributes = (order != null) ? order.getAttributes() : null;


                // read finalOrder.order.attributes.customerName
                orderAttributesCustomerName = orderAttributes != null ? orderAttributes.getCustomerName() : null;
                // read finalOrder.order.attributes.currentStatus
                orderAttributesCurrentStatus = orderAttributes != null ? orderAttributes.getCurrentStatus() : null;
                // read finalOrder.order.attributes.createdAt
                createdAtFinalOrderOrderAttributes = orderAttributes != null ? orderAttributes.getCreatedAt() : null;
                // read finalOrder.order.attributes.promisedTime
                promisedTimeFinalOrderOrderAttributes = orderAttributes != null ? orderAttributes.getPromisedTime() : null;
            }
            // Mask 0xd is branch (0x1), finalOrder or a full rebind, which matches the
            // branchAddress write that combines branch with line1.
            if ((dirtyFlags & 0xdL) != 0) 
            {
                // read finalOrder.customerAddress
                customerAddress = (finalOrder != null) ? finalOrder.getCustomerAddress() : null;


                // read finalOrder.customerAddress.attributes
                customerAddressAttributes = (customerAddress != null) ? customerAddress.getAttributes() : null;


                // read finalOrder.customerAddress.attributes.line1
                customerAddressAttributesLine1 = customerAddressAttributes != null ? customerAddressAttributes.getLine1() : null;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: setBranch alone leaves flags at 0x1. 0x1 & 0xd = 0x1 refreshes
            // branchAddress, while 0x1 & 0xc = 0 leaves the name and status views untouched.
            com.midenix.driver_android.drivernew.ext.TextviewKt.branch(this.branchAddress, branch, customerAddressAttributesLine1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // customerName and currentStatus were read in the 0xe block, which also runs for bits
            // 0x4 and 0x8. So they hold current values whenever this block runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchName, locationAttributesName);
            com.midenix.driver_android.drivernew.ext.TextviewKt.forName(this.customerName, orderAttributesCustomerName);
            com.midenix.driver_android.drivernew.ext.TextviewKt.statusLabel(this.status, orderAttributesCurrentStatus);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // phoneLabel receives the whole finalOrder rather than one field, together with the
            // language.
            com.midenix.driver_android.drivernew.ext.TextviewKt.phoneLabel(this.customerMobile, finalOrder, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderTime(this.orderTime, createdAtFinalOrderOrderAttributes, language);
            // The same orderTime helper formats both createdAt and promisedTime with the current
            // language.
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderTime(this.promisedTime, promisedTimeFinalOrderOrderAttributes, language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): branch
        flag 1 (0x2L): language
        flag 2 (0x4L): finalOrder
        flag 3 (0x8L): null
    flag mapping end*/
}

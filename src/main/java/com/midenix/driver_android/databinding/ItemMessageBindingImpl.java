/*
 * Concrete binding for the item_message layout. The constructor maps eleven slots of the view
 * tree, passes nine identified views to the base class, and keeps the root and one text view for
 * itself. setLanguage and setCustomerName store their value, raise a dirty bit and request a
 * rebind. executeBindings clears the bits under a lock and writes the customer name into the text
 * in slot 1 whenever the customer name or a full refresh is flagged.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.BR;
import com.midenix.driver_android.R;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    /**
     * Null because this layout declares no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 hold the root and the customer-name text; slots 2 to 10 hold the views
        // found by these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customerContainer, 2);
        sViewsWithIds.put(R.id.customerCard, 3);
        sViewsWithIds.put(R.id.customerContent, 4);
        sViewsWithIds.put(R.id.driverContainer, 5);
        sViewsWithIds.put(R.id.driverCard, 6);
        sViewsWithIds.put(R.id.driverContent, 7);
        sViewsWithIds.put(R.id.sentSeenContainer, 8);
        sViewsWithIds.put(R.id.sentSeenIcon, 9);
        sViewsWithIds.put(R.id.sentSeen, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, so mapBindings fills bindings[0] through bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that was used to find this text view while mapping.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the text is set even before any variable is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the initial all-ones value with only the full-refresh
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
        if (BR.language == variableId) {
            setLanguage((String) variable);
        }
        else if (BR.customerName == variableId) {
            setCustomerName((String) variable);
        }
        else {
            // Unknown ids leave all state untouched and return false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }
    public void setCustomerName(@Nullable String CustomerName) {
        this.mCustomerName = CustomerName;
        synchronized(this) {
            // 0x2 is the customerName bit tested by executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customerName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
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
        java.lang.String customerName = mCustomerName;

        // 0x6 is customerName (0x2) plus full refresh (0x4). setCustomerName alone gives 0x2 & 0x6
        // = 0x2, so the text is set; setLanguage alone gives 0x1 & 0x6 = 0, so the text is not
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null customer name is passed through as-is, and the adapter leaves the view alone
            // when its text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, customerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): customerName
        flag 2 (0x4L): null
    flag mapping end*/
}

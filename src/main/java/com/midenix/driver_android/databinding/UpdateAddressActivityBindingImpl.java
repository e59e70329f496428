/*
 * Binds the update-address screen's views to a single String variable, language, whose only effect
 * is rotating the back image view. The static id table tells mapBindings which slot of a 15-entry
 * array each view goes into, and the constructor casts those slots into the parent's view fields.
 * setLanguage and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits, and if either is set it passes the
 * current language to imageRotation on back.
 */
package com.midenix.driver_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.BR;
import com.midenix.driver_android.R;

public class UpdateAddressActivityBindingImpl extends UpdateAddressActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the bindings array where mapBindings stores the view with that
        // id; slots 0 and 1, used below for the root layout and back, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.updateStatusLayout, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.updateCustomerLocationLabel, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.addressUpdate, 8);
        sViewsWithIds.put(R.id.selectedLocationLabel, 9);
        sViewsWithIds.put(R.id.addressName, 10);
        sViewsWithIds.put(R.id.locationTap, 11);
        sViewsWithIds.put(R.id.imageCustomer, 12);
        sViewsWithIds.put(R.id.card, 13);
        sViewsWithIds.put(R.id.newLocationLabel, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpdateAddressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 sizes the array to hold slots 0 through 14, which is every index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UpdateAddressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle;
        // the casts must follow the parent constructor's parameter order exactly.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings calls imageRotation even if setLanguage is
        // never called, in which case language is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced, but 0x2 still
                // passes the 0x3 mask in executeBindings, so the rebind still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true whenever any bit waits for executeBindings, including the all-ones
            // starting value before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the generated id of the "language" variable
        if (BR.language == variableId) {
            setLanguage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(@Nullable String Language) {
        // The field is written before the flag is set, so the executeBindings pass that the flag
        // triggers reads the new value.
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setLanguage arriving after this point sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String language = mLanguage;
        // The mask 0x3 covers both bits; for example, after setLanguage the flags are 0x1, 0x1 &
        // 0x3 = 0x1, so the rotation runs, while flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {

            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.back, language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
    flag mapping end*/
}

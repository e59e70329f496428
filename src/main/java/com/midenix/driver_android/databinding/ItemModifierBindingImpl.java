/*
 * Concrete binding for item_modifier. The constructor maps three slots (the root, a name text and
 * a price text) and schedules a full bind. setItem and setLanguage store their value, raise a
 * dirty bit and request a rebind. executeBindings clears the bits under a lock and passes both
 * item and language to the TextviewKt helpers modItemName and modItemPrice, so a change to either
 * variable redraws both texts.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.BR;

public class ItemModifierBindingImpl extends ItemModifierBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id; each of the three slots is filled from the layout's
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemModifierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: 0 is the root, 1 the name text and 2 the price text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemModifierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so both texts are filled even before any variable is set.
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
        if (BR.item == variableId) {
            setItem((com.midenix.driver_android.drivernew.domain.models.item.ModifierItem) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.midenix.driver_android.drivernew.domain.models.item.ModifierItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setLanguage(@Nullable String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // 0x2 is the language bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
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
        com.midenix.driver_android.drivernew.domain.models.item.ModifierItem item = mItem;
        java.lang.String language = mLanguage;

        // 0x7 covers item, language and full refresh, so any flag runs both helpers. For example,
        // setLanguage alone gives 0x2 & 0x7 = 0x2. Either argument is null when its variable was
        // never set.
        if ((dirtyFlags & 0x7L) != 0) {
            com.midenix.driver_android.drivernew.ext.TextviewKt.modItemName(this.mboundView1, item, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.modItemPrice(this.mboundView2, item, language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): language
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Fills the item_update views from two variables, item and language. A bit mask records which of
 * them changed, and on a rebind both current values go to a status helper that writes the status
 * text. Each setter stores its value, sets its bit under the object lock, notifies listeners and
 * requests a rebind. executeBindings later takes and clears the mask in one locked step. Bit 0x4
 * stands for a full refresh; invalidateAll sets only that bit, and the constructor calls it so the
 * first pass always runs the helper.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.BR;
import com.midenix.driver_android.R;

public class ItemUpdateBindingImpl extends ItemUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only image is looked up by id, into slot 2; slot 0 is the root and slot 1 is statusName,
        // the view that receives a bound value.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested: root, statusName and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the two views tied to expressions once they have been captured.
        this.mboundView0.setTag(null);
        this.statusName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pending rebind writes the status text even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it; the full-refresh bit alone is
                // enough to make every binding run.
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
        // An unknown id returns false, and a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter that runs during binding sets
            // its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus item = mItem;
        java.lang.String language = mLanguage;

        // 0x7 covers item, language and full refresh, so any change reruns the helper with both
        // values; e.g. setLanguage alone leaves 0x2, and 0x2 & 0x7 = 0x2 triggers it.
        if ((dirtyFlags & 0x7L) != 0) {
            com.midenix.driver_android.drivernew.ext.TextviewKt.status(this.statusName, item, language);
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

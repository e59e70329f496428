/*
 * Captures the seven named views of language_selection_activity by id into the base fields and
 * implements rebinding with nothing to bind. invalidateAll sets the single full-refresh bit,
 * hasPendingBindings reports it, and executeBindings only clears it, so a pass never writes to a
 * view.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.R;

public class LanguageSelectionActivityBindingImpl extends LanguageSelectionActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title1, 1);
        sViewsWithIds.put(R.id.title2, 2);
        sViewsWithIds.put(R.id.arabic, 3);
        sViewsWithIds.put(R.id.imageAR, 4);
        sViewsWithIds.put(R.id.english, 5);
        sViewsWithIds.put(R.id.imageEng, 6);
        // Slots 1 to 7 follow this table and slot 0 is the root, which gives the eight slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.continueText, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LanguageSelectionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LanguageSelectionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots from the table above, not by position: arabic is slot 3 and
        // continueText is slot 7. Changing an id's slot means changing both places.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after capturing it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since there are no variables; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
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
            // No id is matched, yet true is returned for every call.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the bit; e.g. after the constructor's invalidateAll the mask goes from
            // 0x1 to 0 here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete closed-orders binding holding two variables in a three-bit dirty word: 0x1 for
 * language, 0x2 for user and 0x4 for the initial pass. Both setters store the value, set their bit
 * under the instance lock, notify observers and request a rebind. executeBindings consumes the
 * word and updates only the ImageView, from the language value.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.BR;
import com.midenix.driver_android.R;

public class ClosedOrdersActivityBindingImpl extends ClosedOrdersActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 for the ID'd views; slots 0 and 1 are the root FrameLayout and the
        // ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.emptyLayout, 5);
        sViewsWithIds.put(R.id.emptyState, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ClosedOrdersActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the six ID'd views plus root and ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ClosedOrdersActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, e.g. emptyLayout comes from slot
        // 5 and list from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit sits above the two variable bits, so it never collides with
                // them.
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
        else if (BR.user == variableId) {
            setUser((com.midenix.driver_android.drivernew.domain.models.user.User) variable);
        }
        else {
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
    /**
     * Sets bit 0x2, which the 0x5 mask below leaves out, so changing the user notifies observers
     * and schedules a pass, but that pass changes no view.
     */
    public void setUser(@Nullable com.midenix.driver_android.drivernew.domain.models.user.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String language = mLanguage;

        // 0x5 is language plus the initial bit; e.g. a word of 0x2 from setUser alone skips the
        // call, while 0x3 runs it.
        if ((dirtyFlags & 0x5L) != 0) {
            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.mboundView1, language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}

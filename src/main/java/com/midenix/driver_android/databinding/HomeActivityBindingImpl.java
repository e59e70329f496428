/*
 * Concrete binding for home_activity. The constructor maps the inflated tree into twelve slots,
 * hands the identified views to the base class, and registers the included orders list as a child
 * binding. Each setter records its value, raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later consumes the flags under a lock, updates the status image and the status
 * label, and then runs the child's pending bindings. invalidateAll and hasPendingBindings both
 * reach into the child, so the include refreshes together with this layout.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.BR;
import com.midenix.driver_android.R;

public class HomeActivityBindingImpl extends HomeActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the sliding panel, 2 the status label, 3 the status
        // image, 4 to 9 and 11 are views found by id, and 10 is the included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits inside the view in slot 1, the sliding panel, and its binding object is
        // placed in slot 10.
        sIncludes.setIncludes(1,
            new String[] {"include_home_orders_list"},
            new int[] {10},
            new int[] {R.layout.include_home_orders_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 4);
        sViewsWithIds.put(R.id.menu, 5);
        sViewsWithIds.put(R.id.locationTap, 6);
        sViewsWithIds.put(R.id.chatCard, 7);
        sViewsWithIds.put(R.id.chatTap, 8);
        sViewsWithIds.put(R.id.chatIcon, 9);
        sViewsWithIds.put(R.id.loading, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array, which the private constructor then
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.midenix.driver_android.databinding.IncludeHomeOrdersListBinding) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links the child binding to this one so that its rebind requests go through this binding.
        setContainedBinding(this.homeOrdersList);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that was used to locate this view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.slidingPanel.setTag(null);
        this.statusLabel.setTag(null);
        // Stores this binding on the root view so that bind(root) finds the existing instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: it replaces the initial all-ones value with just
                // the full-refresh bit 0x4, which every mask in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        homeOrdersList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending while the included list has unapplied changes, even when no local
        // flag is set.
        if (homeOrdersList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.language == variableId) {
            setLanguage((String) variable);
        }
        else if (BR.status == variableId) {
            // The (int) cast unboxes an Integer, so a null variable throws NullPointerException
            // and a non-Integer throws ClassCastException.
            setStatus((int) variable);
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
    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeOrdersList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter called during binding raises a
            // fresh flag and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int status = mStatus;

        // 0x6 is status (0x2) plus full refresh (0x4). For example, setStatus alone leaves 0x2,
        // and 0x2 & 0x6 is nonzero, so both views are updated from the same status value.
        if ((dirtyFlags & 0x6L) != 0) {
            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageViaStatus(this.mboundView3, status);
            com.midenix.driver_android.drivernew.ext.TextviewKt.colorViaStatus(this.statusLabel, status);
        }
        // The included list applies its own pending bindings after this layout's views are
        // updated.
        executeBindingsOn(homeOrdersList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): status
        flag 2 (0x4L): null
    flag mapping end*/
}

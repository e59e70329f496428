/*
 * Fills the settings_activity views from three variables, a language string, a welcome string and
 * a user, and captures twenty view slots into the base fields. Each setter stores its value, sets
 * one bit of mDirtyFlags under the object lock, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the mask and runs only the helper calls whose inputs
 * changed. Language drives the language label text and one image's rotation, user and welcome
 * drive the name text, and a page background is set only on a full refresh. The constructor's
 * invalidateAll makes every helper run on the first pass.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.BR;
import com.midenix.driver_android.R;

public class SettingsActivityBindingImpl extends SettingsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fifteen views are found by id into slots 5 to 19. Slots 1 to 4 are absent here and, with
        // the root in slot 0, are the views that expressions write to, giving the twenty slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.closeLayout, 6);
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.center, 10);
        sViewsWithIds.put(R.id.statusLabel, 11);
        sViewsWithIds.put(R.id.clockInOrOutSegmented, 12);
        sViewsWithIds.put(R.id.statusDescription, 13);
        sViewsWithIds.put(R.id.closedOrders, 14);
        sViewsWithIds.put(R.id.closedOrdersLabel, 15);
        sViewsWithIds.put(R.id.languageToggle, 16);
        sViewsWithIds.put(R.id.logout, 17);
        sViewsWithIds.put(R.id.logoutLabel, 18);
        sViewsWithIds.put(R.id.versionBuild, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order, so each cast reads
        // the slot assigned in the table above; bindings[3] and bindings[4] are the two text views
        // without ids.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            );
        // Tags are cleared on the root, the two private images and the two text views that receive
        // bound values, once each has been captured.
        this.languageLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh is bit 0x8, above the three variable bits, so it never collides
                // with them.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts, so a value of the wrong type throws ClassCastException; an id other
        // than language, welcome or user gives false.
        if (BR.language == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (BR.welcome == variableId) {
            setWelcome((java.lang.String) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.midenix.driver_android.drivernew.domain.models.user.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }
    public void setWelcome(@Nullable java.lang.String Welcome) {
        this.mWelcome = Welcome;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.welcome);
        super.requestRebind();
    }
    public void setUser(@Nullable com.midenix.driver_android.drivernew.domain.models.user.User User) {
        this.mUser = User;
        synchronized(this) {
            // user is bit 0x4. Welcome and user feed the same name-text binding, so either bit
            // reruns it.
            mDirtyFlags |= 0x4L;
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
            // The reset happens inside the same lock the setters use, so a bit set mid-pass is not
            // wiped out.
            mDirtyFlags = 0;
        }
        java.lang.String language = mLanguage;
        java.lang.String welcome = mWelcome;
        com.midenix.driver_android.drivernew.domain.models.user.User user = mUser;

        // 0x9 is language plus full refresh; e.g. setUser alone leaves 0x4, and 0x4 & 0x9 = 0, so
        // the language label and rotation are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            com.midenix.driver_android.drivernew.ext.TextviewKt.languageLabel(this.languageLabel, language);
            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.mboundView2, language);
        }
        // This step depends on no variable, so only the full-refresh bit 0x8 brings it back; a
        // setter never does.
        if ((dirtyFlags & 0x8L) != 0) {
            com.midenix.driver_android.drivernew.ext.ImageviewKt.pageBackground(this.mboundView1, 1);
        }
        // 0xe joins welcome 0x2, user 0x4 and refresh 0x8. nameText always gets both current
        // values even if only one changed; e.g. setWelcome gives 0x2 & 0xe = 0x2.
        if ((dirtyFlags & 0xeL) != 0) {
            com.midenix.driver_android.drivernew.ext.TextviewKt.nameText(this.name, user, welcome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): welcome
        flag 2 (0x4L): user
        flag 3 (0x8L): null
    flag mapping end*/
}

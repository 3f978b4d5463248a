/*
 * Builds the settings binding by mapping the layout's view tree once into a nineteen-slot array
 * and handing the views to the base constructor. sViewsWithIds ties each id to a slot, and slot 0
 * holds the root FrameLayout. Because nothing is bound or observed, the dirty flag only moves
 * between pending and clear: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it.
 */
package com.garlelio.hrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

/**
 * No variables. Views are resolved from ids into slots 1 to 18.
 */
public class FrgSettingBindingImpl extends FrgSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number here must equal the index the private constructor reads for that view, or a
        // view lands in the wrong field or its cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingContainer, 1);
        sViewsWithIds.put(R.id.goPremiumShadowLayout, 2);
        sViewsWithIds.put(R.id.goPremiumLayout, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.appPreferences, 5);
        sViewsWithIds.put(R.id.dailyReminder, 6);
        sViewsWithIds.put(R.id.medicationReminder, 7);
        sViewsWithIds.put(R.id.bloodPressureReminder, 8);
        sViewsWithIds.put(R.id.bloodGlucoseReminder, 9);
        sViewsWithIds.put(R.id.calmDown, 10);
        sViewsWithIds.put(R.id.help, 11);
        sViewsWithIds.put(R.id.rateUs, 12);
        sViewsWithIds.put(R.id.neckApp, 13);
        sViewsWithIds.put(R.id.versionCode, 14);
        sViewsWithIds.put(R.id.preferenceLayout, 15);
        sViewsWithIds.put(R.id.beepNotification, 16);
        sViewsWithIds.put(R.id.stopNotification, 17);
        sViewsWithIds.put(R.id.switchConnectGoogleFit, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FrgSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: eighteen views with ids in slots 1 to 18, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FrgSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's field order, which is by name, so the slots are
        // read out of order: appPreferences comes first from slot 5, and versionCode comes last
        // from slot 14.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.garlelio.hrm.customviews.SwitchView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garlelio.hrm.customviews.ShadowLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.garlelio.hrm.customviews.SwitchView) bindings[17]
            , (com.garlelio.hrm.customviews.SwitchView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules its first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; a single bit is enough because there are no
                // variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, since sIncludes is null and there are no
            // child bindings whose pending state would also count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind pass, so the views keep whatever other code
            // sets on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

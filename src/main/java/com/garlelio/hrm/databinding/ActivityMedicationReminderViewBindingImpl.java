/*
 * Binds the medication reminder screen to a MedicationRemPojo and writes the reminder's medication
 * name into the medicationName text view. The constructor collects the layout's views into a
 * 15-slot array, passes them to the parent binding and marks everything dirty. setReminderPojo,
 * called directly or through setVariable, stores the reminder, sets dirty bit 0x1 and schedules a
 * rebind. The next executeBindings reads the name and sets the text. mDirtyFlags is the shared
 * state and is only touched while synchronized on this. Any nonzero value means a rebind is still
 * pending.
 */
package com.garlelio.hrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.hrm.BR;
import com.garlelio.hrm.R;

public class ActivityMedicationReminderViewBindingImpl extends ActivityMedicationReminderViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must match the index that the private constructor casts. Slots 0
        // and 1 are not listed: the constructor reads bindings[0] as the root ConstraintLayout,
        // and bindings[1] ends up in the parent's medicationName field.
        sViewsWithIds.put(R.id.title_txt, 2);
        sViewsWithIds.put(R.id.barrierStart, 3);
        sViewsWithIds.put(R.id.medicationText, 4);
        sViewsWithIds.put(R.id.textImage, 5);
        sViewsWithIds.put(R.id.dynamicLinearView, 6);
        sViewsWithIds.put(R.id.dynamicImageView, 7);
        sViewsWithIds.put(R.id.reminderText, 8);
        sViewsWithIds.put(R.id.reminderTimeToday, 9);
        sViewsWithIds.put(R.id.dView, 10);
        sViewsWithIds.put(R.id.btnSkip, 11);
        sViewsWithIds.put(R.id.takeButtonShadow, 12);
        sViewsWithIds.put(R.id.btnTake, 13);
        sViewsWithIds.put(R.id.adBannerViewReminder, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMedicationReminderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMedicationReminderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, or a view lands in the
        // wrong field or the cast fails. The 0 is the count of observed local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[14]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.garlelio.hrm.customviews.ShadowLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on medicationName, the one view that receives a bound
        // value.
        this.mboundView0.setTag(null);
        this.medicationName.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so medicationName is written even if no reminder is ever
        // set; in that case the name is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit. It replaces the flags rather than OR-ing into
                // them, but executeBindings tests mask 0x3, so the text is still refreshed.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false so the caller knows the variable was not taken.
        if (BR.reminderPojo == variableId) {
            // The cast throws ClassCastException if the id matches but the object is not a
            // MedicationRemPojo.
            setReminderPojo((com.garlelio.hrm.pojoclasses.MedicationRemPojo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReminderPojo(@Nullable com.garlelio.hrm.pojoclasses.MedicationRemPojo ReminderPojo) {
        // Only the flag update is locked; the field itself is written outside the lock.
        this.mReminderPojo = ReminderPojo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first, then a rebind is scheduled. The text view only
        // changes when executeBindings runs.
        notifyPropertyChanged(BR.reminderPojo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during the pass
            // sets fresh bits, and those bits cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reminderPojoMedicationName = null;
        com.garlelio.hrm.pojoclasses.MedicationRemPojo reminderPojo = mReminderPojo;

        // Mask 0x3 covers the reminder bit and the whole-binding bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reminderPojo != null) {
                    // read reminderPojo.medicationName
                    reminderPojoMedicationName = reminderPojo.getMedicationName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null reminder, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationName, reminderPojoMedicationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminderPojo
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills the add-medication screen from a MedicationRemPojo. The constructor locates all 24 views
 * in one pass, stores them through the parent constructor, and marks everything dirty. Setting the
 * pojo raises a bit in mDirtyFlags and asks for a rebind; executeBindings later takes and clears
 * those bits under the lock, reads the pojo's five string fields, and writes them into two edit
 * texts and three text views. When remindsMe is null or empty the interval view falls back to the
 * text_once_a_day string resource. Edits inside the pojo are not observed, so the views refresh
 * only when a pojo is set again or everything is invalidated.
 */
package com.garlelio.hrm.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.BR;
import com.garlelio.hrm.R;

public class ActivityAddMedicationBindingImpl extends ActivityAddMedicationBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 5 are
        // absent here; they hold the root layout and the five views whose tags the constructor
        // clears and whose text executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backArrow, 6);
        sViewsWithIds.put(R.id.deleteMedication, 7);
        sViewsWithIds.put(R.id.title_txt, 8);
        sViewsWithIds.put(R.id.barrierStart, 9);
        sViewsWithIds.put(R.id.medicationText, 10);
        sViewsWithIds.put(R.id.textAddImage, 11);
        sViewsWithIds.put(R.id.addNewImage, 12);
        sViewsWithIds.put(R.id.dynamicLinearView, 13);
        sViewsWithIds.put(R.id.dynamicImageView, 14);
        sViewsWithIds.put(R.id.addNewImageDummy, 15);
        sViewsWithIds.put(R.id.reminderText, 16);
        sViewsWithIds.put(R.id.spReminderInterval, 17);
        sViewsWithIds.put(R.id.reminderTimeDynamicLayout, 18);
        sViewsWithIds.put(R.id.startDateText, 19);
        sViewsWithIds.put(R.id.endDateText, 20);
        sViewsWithIds.put(R.id.stockHintText, 21);
        sViewsWithIds.put(R.id.startButtonShadow, 22);
        sViewsWithIds.put(R.id.saveMedication, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns an array of 24 slots, indexes 0 to 23, which the
     * private constructor unpacks.
     */
    public ActivityAddMedicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a fixed slot, and the argument order must match the parent constructor's
     * parameters; a view of the wrong type in a slot throws ClassCastException here. The 0 passed
     * as the field count means no observable fields are tracked.
     */
    private ActivityAddMedicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[17]
            , (com.garlelio.hrm.customviews.ShadowLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Once the views are found, their tags are reset to null so they carry no leftover layout
        // values.
        this.etMedication.setTag(null);
        this.etStockSet.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reminderInterval.setTag(null);
        this.setEndDate.setTag(null);
        this.setStartDate.setTag(null);
        // Stores this binding on the root view so later lookups on the same view find it.
        setRootTag(root);
        // Marks everything dirty so the first pass writes the pojo values, or the fallback
        // interval text when no pojo is set yet.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it; a pending pojo bit is dropped, but the 0x3 mask in
     * executeBindings still triggers a full write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves state unchanged.
        if (BR.reminderPojo == variableId) {
            // A value that is not a MedicationRemPojo makes this cast throw ClassCastException.
            setReminderPojo((com.garlelio.hrm.pojoclasses.MedicationRemPojo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 is OR-ed in under the lock so it adds to any pending invalidation;
     * notifyPropertyChanged lets listeners on reminderPojo react, and requestRebind schedules
     * executeBindings instead of running it now.
     */
    public void setReminderPojo(@Nullable com.garlelio.hrm.pojoclasses.MedicationRemPojo ReminderPojo) {
        this.mReminderPojo = ReminderPojo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reminderPojo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs while the views
        // are being written raises fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reminderPojoRemindsMe = null;
        java.lang.String reminderPojoStock = null;
        java.lang.String reminderPojoMedicationName = null;
        java.lang.String reminderPojoEndDate = null;
        java.lang.String reminderPojoStartDate = null;
        boolean reminderPojoRemindsMeEmpty = false;

        // Reads the field once so all five values come from the same pojo even if it is replaced
        // mid-pass.
        com.garlelio.hrm.pojoclasses.MedicationRemPojo reminderPojo = mReminderPojo;
        java.lang.String setReminderInterval = null;

        // Mask 0x3 covers both a new pojo (0x1) and a full invalidation (0x2); with neither set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null pojo every string stays null, remindsMe counts as empty, and the
                // interval view shows the fallback text.
                if (reminderPojo != null) {
                    // read reminderPojo.remindsMe
                    reminderPojoRemindsMe = reminderPojo.getRemindsMe();
                    // read reminderPojo.stock
                    reminderPojoStock = reminderPojo.getStock();
                    // read reminderPojo.medicationName
                    reminderPojoMedicationName = reminderPojo.getMedicationName();
                    // read reminderPojo.endDate
                    reminderPojoEndDate = reminderPojo.getEndDate();
                    // read reminderPojo.startDate
                    reminderPojoStartDate = reminderPojo.getStartDate();
                }


                // read TextUtils.isEmpty(reminderPojo.remindsMe)
                reminderPojoRemindsMeEmpty = TextUtils.isEmpty(reminderPojoRemindsMe);
            if((dirtyFlags & 0x3L) != 0) {
                // These bits record which side of the ternary below applies, 0x8 for the resource
                // and 0x4 for the pojo value; they exist only in the local copy.
                if(reminderPojoRemindsMeEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(reminderPojo.remindsMe) ? @string/text_once_a_day : reminderPojo.remindsMe
                setReminderInterval = reminderPojoRemindsMeEmpty ? reminderInterval.getResources().getString(R.string.text_once_a_day) : reminderPojoRemindsMe;
        }
        // All five views are written in one block from the locals above, so the shown text comes
        // from a single pojo snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMedication, reminderPojoMedicationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStockSet, reminderPojoStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderInterval, setReminderInterval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setEndDate, reminderPojoEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setStartDate, reminderPojoStartDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminderPojo
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(reminderPojo.remindsMe) ? @string/text_once_a_day : reminderPojo.remindsMe
        flag 3 (0x8L): TextUtils.isEmpty(reminderPojo.remindsMe) ? @string/text_once_a_day : reminderPojo.remindsMe
    flag mapping end*/
}

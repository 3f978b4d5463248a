/*
 * Binds the add BP/BG screen's views and copies the title and the BpBgRemPojo fields into five
 * text views. Setters record what changed as bits in mDirtyFlags and request a rebind: 0x1 marks
 * the title, 0x2 the pojo and 0x4 everything. executeBindings then takes and clears those bits
 * under the object's lock and updates only the views whose inputs are marked. An empty reminder
 * tag is shown as a fasting label.
 */
package com.garlelio.hrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.BR;
import com.garlelio.hrm.R;

public class ActivityAddBpBgScreenBindingImpl extends ActivityAddBpBgScreenBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 15 of the bindings array. Slot 0, the root, and slots 1 to 5,
     * the text views that receive values, are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backArrow, 6);
        sViewsWithIds.put(R.id.deleteMedication, 7);
        sViewsWithIds.put(R.id.barrierStart, 8);
        sViewsWithIds.put(R.id.reminderTag, 9);
        sViewsWithIds.put(R.id.spReminderTag, 10);
        sViewsWithIds.put(R.id.reminderTimeText, 11);
        sViewsWithIds.put(R.id.startDateText, 12);
        sViewsWithIds.put(R.id.endDateText, 13);
        sViewsWithIds.put(R.id.startButtonShadow, 14);
        sViewsWithIds.put(R.id.saveMedication, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddBpBgScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots cover indexes 0 to 15, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddBpBgScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false. The casts follow the superclass parameter order: slot 6
        // goes to backArrow, slot 8 to barrierStart, and so on.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (com.garlelio.hrm.customviews.ShadowLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the five views that receive text.
        this.mboundView0.setTag(null);
        this.reminderTagText.setTag(null);
        this.reminderTime.setTag(null);
        this.setEndDate.setTag(null);
        this.setStartDate.setTag(null);
        this.titleTxt.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 and 0x5 masks, so both update branches of
                // executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.remPojo == variableId) {
            setRemPojo((com.garlelio.hrm.pojoclasses.BpBgRemPojo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Setting only bit 0x1 makes the next pass refresh the title alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setRemPojo(@Nullable com.garlelio.hrm.pojoclasses.BpBgRemPojo RemPojo) {
        this.mRemPojo = RemPojo;
        synchronized(this) {
            // Bit 0x2 triggers an update of the reminder fields but not the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.remPojo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setter called during the
        // update marks a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.garlelio.hrm.pojoclasses.BpBgRemPojo remPojo = mRemPojo;
        java.lang.String remPojoGetStartDate = null;
        java.lang.String remPojoGetReminderTag = null;
        com.garlelio.hrm.pojoclasses.MedicationTimePojo remPojoGetReminderTime = null;
        boolean remPojoGetReminderTagIsEmpty = false;
        java.lang.String remPojoGetEndDate = null;
        java.lang.String reminderTimeTime = null;
        java.lang.String remPojoGetReminderTagText = null;

        // This branch runs when remPojo changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null remPojo every value stays null, so the date and time views are
                // cleared and the tag view shows the fasting label.
                if (remPojo != null) {
                    // read remPojo.reminderTag
                    remPojoGetReminderTag = remPojo.getReminderTag();
                    // read remPojo.endDate
                    remPojoGetEndDate = remPojo.getEndDate();
                    // read remPojo.startDate
                    remPojoGetStartDate = remPojo.getStartDate();
                    // read remPojo.reminderTime
                    remPojoGetReminderTime = remPojo.getReminderTime();
                }


                // read TextUtils.isEmpty(remPojo.reminderTag)
                remPojoGetReminderTagIsEmpty = android.text.TextUtils.isEmpty(remPojoGetReminderTag);
                // Bits 0x10 and 0x8 record which branch the empty-tag check took.
                if((dirtyFlags & 0x6L) != 0) {
                    if(remPojoGetReminderTagIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read remPojo.reminderTime.time
                reminderTimeTime = remPojoGetReminderTime != null ? remPojoGetReminderTime.getTime() : null;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // A null or empty tag shows R.string.text_fasting, and any other tag is shown as
                // stored.
                if (remPojoGetReminderTagIsEmpty) {

                    remPojoGetReminderTagText = reminderTagText.getResources().getString(R.string.text_fasting);
                }
                else {

                    remPojoGetReminderTagText = remPojoGetReminderTag;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderTagText, remPojoGetReminderTagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderTime, reminderTimeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setEndDate, remPojoGetEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setStartDate, remPojoGetStartDate);
        }
        // A title change alone (0x1) skips the reminder views, because 0x1 & 0x6 is 0 while 0x1 &
        // 0x5 is 1.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTxt, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

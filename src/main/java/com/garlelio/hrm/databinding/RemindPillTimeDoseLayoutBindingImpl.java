/*
 * Fills the pill reminder row from a MedicationTimePojo: the time goes into reminderTime, the dose
 * into pillDose and the dose type into pillMeasure. String resources are shown instead when the
 * dose or the dose type is empty. setPojoTime sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under lock and sets all three texts whenever bit 0x1 or 0x2 is set.
 */
package com.garlelio.hrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.BR;
import com.garlelio.hrm.R;

public class RemindPillTimeDoseLayoutBindingImpl extends RemindPillTimeDoseLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // reminderTimeText, doseText and anchorView are found by id at slots 4 to 6. Slots 1 to 3
        // hold reminderTime, pillDose and pillMeasure, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reminderTimeText, 4);
        sViewsWithIds.put(R.id.doseText, 5);
        sViewsWithIds.put(R.id.anchorView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RemindPillTimeDoseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root and the six views passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RemindPillTimeDoseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pillDose.setTag(null);
        this.pillMeasure.setTag(null);
        this.reminderTime.setTag(null);
        setRootTag(root);
        // Requests the first bind. Bit 0x2 is inside the 0x3 mask, so all three texts are set even
        // before any pojoTime is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains from a setter or invalidateAll that executeBindings has
            // not yet consumed.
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
        if (BR.pojoTime == variableId) {
            setPojoTime((com.garlelio.hrm.pojoclasses.MedicationTimePojo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPojoTime(@Nullable com.garlelio.hrm.pojoclasses.MedicationTimePojo PojoTime) {
        // The field is written before the bit is set, so the next executeBindings reads this
        // value.
        this.mPojoTime = PojoTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pojoTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a MedicationTimePojo do not
        // rebind on their own; calling setPojoTime again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a bit set by a concurrent setter
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlelio.hrm.pojoclasses.MedicationTimePojo pojoTime = mPojoTime;
        java.lang.String pillMeasureAndroidStringText_paramTextPillS = null;
        java.lang.String pillDoseAndroidStringText_1_0 = null;
        java.lang.String pojoTimeDoseType = null;
        java.lang.String pojoTimeDose = null;
        boolean pojoTimeDoseIsEmpty = false;
        boolean pojoTimeDoseTypeIsEmpty = false;
        java.lang.String pojoTimeTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null pojoTime all three strings stay null.
                if (pojoTime != null) {
                    // read pojoTime.time
                    pojoTimeTime = pojoTime.getTime();
                    // read pojoTime.dose
                    pojoTimeDose = pojoTime.getDose();
                    // read pojoTime.doseType
                    pojoTimeDoseType = pojoTime.getDoseType();
                }


                // read TextUtils.isEmpty(pojoTime.dose)
                pojoTimeDoseIsEmpty = android.text.TextUtils.isEmpty(pojoTimeDose);
                // read TextUtils.isEmpty(pojoTime.doseType)
                pojoTimeDoseTypeIsEmpty = android.text.TextUtils.isEmpty(pojoTimeDoseType);
            // Records in the local flags which side of each ternary was taken: 0x8 or 0x4 for the
            // dose, 0x20 or 0x10 for the dose type, matching the mapping at the end of the class.
            if((dirtyFlags & 0x3L) != 0) {
                if(pojoTimeDoseIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pojoTimeDoseTypeIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if(pojoTimeDoseIsEmpty) {
                        // read @string/text_1_0
                        pillDoseAndroidStringText_1_0 = pillDose.getResources().getString(R.string.text_1_0);
                }
                if(pojoTimeDoseTypeIsEmpty) {
                        // read @string/text_pill_s
                        pillMeasureAndroidStringText_paramTextPillS = pillMeasure.getResources().getString(R.string.text_pill_s);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: dose "" with doseType "tablet" gives pillDose the text_1_0 string and
            // pillMeasure "tablet". A null pojoTime makes both empty checks true, so both
            // fallbacks show and reminderTime gets null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pillDose, pojoTimeDoseIsEmpty ? pillDoseAndroidStringText_1_0 : pojoTimeDose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pillMeasure, pojoTimeDoseTypeIsEmpty ? pillMeasureAndroidStringText_paramTextPillS : pojoTimeDoseType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderTime, pojoTimeTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pojoTime
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(pojoTime.dose) ? @string/text_1_0 : pojoTime.dose
        flag 3 (0x8L): TextUtils.isEmpty(pojoTime.dose) ? @string/text_1_0 : pojoTime.dose
        flag 4 (0x10L): TextUtils.isEmpty(pojoTime.doseType) ? @string/text_pill_s : pojoTime.doseType
        flag 5 (0x20L): TextUtils.isEmpty(pojoTime.doseType) ? @string/text_pill_s : pojoTime.doseType
    flag mapping end*/
}

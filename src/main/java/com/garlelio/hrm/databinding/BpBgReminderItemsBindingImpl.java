/*
 * Binds one reminder row. setPojoData and setListener store their values and raise dirty bits 0x1
 * and 0x2. executeBindings turns the reminder into two strings, a "Time: " label and a "start  to
 * end" range, and attaches the click handler on the full pass. On click, the handler passes the
 * current reminder to the current listener, both read at that moment, so changing either needs no
 * rebind to affect clicks. mDirtyFlags is shared between the setters and the binding pass and is
 * locked on this.
 */
package com.garlelio.hrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.hrm.BR;

public class BpBgReminderItemsBindingImpl extends BpBgReminderItemsBinding implements com.garlelio.hrm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no views with static ids; all four slots are filled by mapBindings from the
     * layout's tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.garlelio.hrm.customviews.ShadowLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public BpBgReminderItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: root, inner layout and two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BpBgReminderItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes medicationStartEndDate and bindings[2] becomes medicationTitle; the
        // order must follow the parent constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (com.garlelio.hrm.customviews.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.medicationStartEndDate.setTag(null);
        this.medicationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.garlelio.hrm.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding bit. It is covered by both the text mask 0x5 and the
                // click listener test 0x4.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.pojoData == variableId) {
            setPojoData((com.garlelio.hrm.pojoclasses.BpBgRemPojo) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.garlelio.hrm.listener.BpBgItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPojoData(@Nullable com.garlelio.hrm.pojoclasses.BpBgRemPojo PojoData) {
        this.mPojoData = PojoData;
        synchronized(this) {
            // Bit 0x1 is the only setter bit that executeBindings turns into text changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pojoData);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.garlelio.hrm.listener.BpBgItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is not part of any mask that executeBindings tests, so the pass it triggers
            // changes no views; the click handler reads mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
        com.garlelio.hrm.pojoclasses.BpBgRemPojo pojoData = mPojoData;
        com.garlelio.hrm.listener.BpBgItemClickListener listener = mListener;
        java.lang.String goneMedicationTimeTxt = null;
        java.lang.String dateRangeText = null;
        java.lang.String medicationTimePojoTime = null;
        com.garlelio.hrm.pojoclasses.MedicationTimePojo pojoDataReminderTime = null;
        java.lang.String pojoDataEndDate = null;
        java.lang.String pojoDataStartDate = null;

        // Mask 0x5 means the reminder changed or a full pass was requested. A change to the
        // listener alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null reminder leaves all three values null. String concatenation then renders
                // them as "null": the range becomes "null  to  null" and the label becomes "Time:
                // null". With start A and end B, the range reads "A  to  B", with two spaces on
                // each side of "to".
                if (pojoData != null) {
                    // read pojoData.startDate
                    pojoDataStartDate = pojoData.getStartDate();
                    // read pojoData.reminderTime
                    pojoDataReminderTime = pojoData.getReminderTime();
                    // read pojoData.endDate
                    pojoDataEndDate = pojoData.getEndDate();
                }


                // read (pojoDataStartDate + "  to  ") + (pojoDataEndDate)
                dateRangeText = (pojoDataStartDate + "  to  ") + (pojoDataEndDate);


                // A reminder with no reminderTime also produces "Time: null".
                if (pojoDataReminderTime != null) {
                    // read pojoData.reminderTime.time
                    medicationTimePojoTime = pojoDataReminderTime.getTime();
                }


                // read ("Time: ") + (pojoData.reminderTime.time)
                goneMedicationTimeTxt = "Time: " + medicationTimePojoTime;
        }
        // This runs only on a full pass. Because mCallback3 never changes, setting it once is
        // enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The time label goes into medicationStartEndDate and the date range into
            // medicationTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationStartEndDate, goneMedicationTimeTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationTitle, dateRangeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onItemClick(pojoData)
        com.garlelio.hrm.listener.BpBgItemClickListener listener = mListener;
        // pojoData
        com.garlelio.hrm.pojoclasses.BpBgRemPojo pojoData = mPojoData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, a click does nothing. The reminder is passed as it is, even when
        // it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemClick(pojoData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pojoData
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}

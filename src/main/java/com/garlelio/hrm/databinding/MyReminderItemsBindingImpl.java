/*
 * Binds a reminder list item to its MedicationRemPojo and PillItemClickListener. Setting either
 * variable, directly or via setVariable, stores it, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object's lock and updates only what
 * those bits select. A pojo change refreshes the title and the start-to-end text; a full
 * invalidation also refreshes those and wires the inner ConstraintLayout's click listener. Clicks
 * go to _internalCallbackOnClick, which reads the listener and pojo at click time, so later
 * setters take effect without rewiring.
 */
package com.garlelio.hrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.BR;
import com.garlelio.hrm.R;
import com.garlelio.hrm.generated.callback.OnClickListener;

public class MyReminderItemsBindingImpl extends MyReminderItemsBinding implements com.garlelio.hrm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 are found by these ids. Slots 0 to 3 (the ShadowLayout root, the inner
        // ConstraintLayout, the title and the date text) are located by the tags that the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pillImageCard, 4);
        sViewsWithIds.put(R.id.pillImage, 5);
    }
    // views
    @NonNull
    private final com.garlelio.hrm.customviews.ShadowLayout mboundView0;
    /**
     * Holds the click target. It is kept as a field because executeBindings sets the listener on
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MyReminderItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyReminderItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to the superclass parameters: date text from 3, title from 2, image
        // from 5 and card from 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView0 = (com.garlelio.hrm.customviews.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags used for mapping so they do not linger on the views.
        this.medicationStartEndDate.setTag(null);
        this.medicationTitle.setTag(null);
        // After this, one OnClickListener, created with source id 1, routes clicks to
        // _internalCallbackOnClick. It is created before invalidateAll, so the first binding pass
        // has it to attach.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks that executeBindings tests (0x5 for the texts and 0x4
                // for the click listener), so a full invalidation refreshes everything.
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
            setPojoData((com.garlelio.hrm.pojoclasses.MedicationRemPojo) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.garlelio.hrm.listener.PillItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPojoData(@Nullable com.garlelio.hrm.pojoclasses.MedicationRemPojo PojoData) {
        this.mPojoData = PojoData;
        synchronized(this) {
            // Sets bit 0x1, which falls under the 0x5 mask, so the next pass rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pojoData);
        // requestRebind coalesces repeated requests, so setting both variables in a row yields a
        // single pass.
        super.requestRebind();
    }
    public void setListener(@Nullable com.garlelio.hrm.listener.PillItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is in neither mask tested by executeBindings, so a new listener changes no view.
            // Clicks pick it up anyway because the callback reads mListener when it fires.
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pojoDataEndDate = null;
        java.lang.String pojoDataStartDate = null;
        com.garlelio.hrm.pojoclasses.MedicationRemPojo pojoData = mPojoData;
        java.lang.String pojoDataStartDateAsto = null;
        com.garlelio.hrm.listener.PillItemClickListener listener = mListener;
        java.lang.String pojoDataMedicationName = null;

        // For a pojo with start "A" and end "B", the text becomes "A  to  B", with two spaces on
        // each side of "to". When pojoData is null, the title is set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (pojoData != null) {
                    // read pojoData.endDate
                    pojoDataEndDate = pojoData.getEndDate();
                    // read pojoData.startDate
                    pojoDataStartDate = pojoData.getStartDate();
                    // read pojoData.medicationName
                    pojoDataMedicationName = pojoData.getMedicationName();
                }


                // read (pojoData.startDate) + ("  to  ")
                pojoDataStartDateAsto = (pojoDataStartDate) + ("  to  ");


                // read ((pojoData.startDate) + ("  to  ")) + (pojoData.endDate)
                pojoDataStartDateAsto = pojoDataStartDateAsto + pojoDataEndDate;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only under 0x4, which is set by invalidateAll, since the callback object never
            // changes.
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter returns without touching the view when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationStartEndDate, pojoDataStartDateAsto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationTitle, pojoDataMedicationName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.garlelio.hrm.listener.PillItemClickListener listener = mListener;
        // pojoData
        com.garlelio.hrm.pojoclasses.MedicationRemPojo pojoData = mPojoData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing. pojoData is passed as read, even when null.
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

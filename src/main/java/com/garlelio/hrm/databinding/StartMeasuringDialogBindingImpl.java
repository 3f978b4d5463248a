/*
 * Binds a title string into the dialog's heading and resolves the two button views. setTitle,
 * whether called directly or through setVariable, stores the title and sets bit 0x1. invalidateAll
 * sets bit 0x2, and both schedule a rebind. executeBindings takes a snapshot of the bits, clears
 * them, then writes the title to the heading when either bit was set. The heading is not in the id
 * table yet still fills slot 1 of the mapped array.
 */
package com.garlelio.hrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.BR;
import com.garlelio.hrm.R;

/**
 * Binds mTitle into the heading, mboundView1. The buttons are resolved from ids into slots 2
 * and 3.
 */
public class StartMeasuringDialogBindingImpl extends StartMeasuringDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startButton, 2);
        sViewsWithIds.put(R.id.latterButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public StartMeasuringDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, heading 1, startButton 2, latterButton 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartMeasuringDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; executeBindings tests 0x3, so this bit alone is enough
                // to rewrite the heading.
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
        // Only BR.Title is accepted: a non-String value throws ClassCastException at the cast, and
        // any other id returns false with no side effects.
        if (BR.Title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a title set right after construction
            // does not drop the full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding; the heading itself changes only
        // when the scheduled executeBindings runs.
        notifyPropertyChanged(BR.Title);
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
        java.lang.String Title = mTitle;

        // For example, after construction the flags are 0x2 and 0x2 & 0x3 = 0x2, so the heading
        // receives mTitle even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/
}

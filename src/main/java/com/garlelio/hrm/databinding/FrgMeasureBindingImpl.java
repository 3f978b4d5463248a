/*
 * Concrete binding for frg_measure. The static table assigns slots 1 to 10 to the child ids, and
 * mapBindings fills an eleven-slot array whose slot 0 holds the NestedScrollView root. The private
 * constructor casts each slot to its view type and passes them to FrgMeasureBinding in that
 * class's parameter order. With no variables, the dirty flag only drives one empty rebind pass.
 */
package com.garlelio.hrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

public class FrgMeasureBindingImpl extends FrgMeasureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, while the constructor below reads them in alphabetical
        // field order. For example, chartHome maps to slot 6 and is read from bindings[6] as the
        // first constructor argument.
        sViewsWithIds.put(R.id.topIcon, 1);
        sViewsWithIds.put(R.id.hbText, 2);
        sViewsWithIds.put(R.id.progressBarShadow, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.chartHomeLayout, 5);
        sViewsWithIds.put(R.id.chartHome, 6);
        sViewsWithIds.put(R.id.startButtonShadow, 7);
        sViewsWithIds.put(R.id.startButton, 8);
        sViewsWithIds.put(R.id.leftMeasurements, 9);
        sViewsWithIds.put(R.id.stepCounterText, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FrgMeasureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, the root at 0 plus ten ids; it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrgMeasureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (com.garlelio.hrm.customviews.ShadowLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.garlelio.hrm.customviews.ShadowLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The root is kept privately as mboundView0; callers reach it through getRoot.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; executeBindings then only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

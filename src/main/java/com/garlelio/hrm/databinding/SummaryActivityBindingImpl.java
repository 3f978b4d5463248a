/*
 * Finds the summary layout's eight id-bearing views, including a LineChart and a TagView, in an
 * inflated tree and supplies them to the base class. mapBindings fills a nine-slot array from the
 * id table, slot 0 stays private as the root LinearLayout, and the final invalidateAll schedules
 * one rebind. With nothing bound, executeBindings only clears the flag.
 */
package com.garlelio.hrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

/**
 * No variables. Views are resolved from ids into slots 1 to 8.
 */
public class SummaryActivityBindingImpl extends SummaryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index must match its cast in the private constructor: 8 is read as LineChart, 6 as
        // TagView and 3 as LinearLayout.
        sViewsWithIds.put(R.id.backArrow, 1);
        sViewsWithIds.put(R.id.shareMeasure, 2);
        sViewsWithIds.put(R.id.MeasureView, 3);
        sViewsWithIds.put(R.id.hbText, 4);
        sViewsWithIds.put(R.id.dateMeasureR, 5);
        sViewsWithIds.put(R.id.tagsView, 6);
        sViewsWithIds.put(R.id.addNewTags, 7);
        sViewsWithIds.put(R.id.chartHistory, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SummaryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus indices 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SummaryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order rather than slot order, so the casts read
        // slots 3, 7, 1, 8, 5, 4, 2 and 6 in turn. Slots 1, 2 and 7 are all image views and would
        // swap silently if mixed up.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.github.mikephil.charting.charts.LineChart) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.garlelio.hrm.customviews.TagView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Every id is reported as set, with nothing stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

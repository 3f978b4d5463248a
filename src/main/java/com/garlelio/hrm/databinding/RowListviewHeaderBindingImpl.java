/*
 * Locates the thirteen id-bearing views of a list header row and hands them to the base class in
 * its parameter order; among them are a SwitchMultiButton, a BarChart and a RecyclerView.
 * mapBindings fills the array from the id table, slot 0 holds the root LinearLayout, and
 * construction ends by scheduling a rebind. No variables are bound, so each rebind only clears the
 * single dirty bit.
 */
package com.garlelio.hrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

/**
 * No variables. Views are resolved from ids into slots 1 to 13.
 */
public class RowListviewHeaderBindingImpl extends RowListviewHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every index here must agree with the cast that reads it in the private constructor, such
        // as 6 with BarChart, 13 with RecyclerView and 1 with SwitchMultiButton. A type mismatch
        // throws ClassCastException when the binding is built, while swapping two views of the
        // same type goes unnoticed.
        sViewsWithIds.put(R.id.selectionTabs, 1);
        sViewsWithIds.put(R.id.dateViewLayout, 2);
        sViewsWithIds.put(R.id.previousArrow, 3);
        sViewsWithIds.put(R.id.dateText, 4);
        sViewsWithIds.put(R.id.nextArrow, 5);
        sViewsWithIds.put(R.id.chartView, 6);
        sViewsWithIds.put(R.id.chartLoading, 7);
        sViewsWithIds.put(R.id.avgHeartBeatLayout, 8);
        sViewsWithIds.put(R.id.avgHeartBeat, 9);
        sViewsWithIds.put(R.id.maxHeartBeatLayout, 10);
        sViewsWithIds.put(R.id.maxHeartBeat, 11);
        sViewsWithIds.put(R.id.recentTagText, 12);
        sViewsWithIds.put(R.id.recentTags, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowListviewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at index 0 and the table's indices 1 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowListviewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first cast
        // reads slot 9 (avgHeartBeat) and the last reads slot 1 (selectionTabs).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.garlelio.hrm.customviews.SwitchMultiButton) bindings[1]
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
            // Any id is accepted and reported as set, although there is nothing to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout depends on a variable, so the pass only clears the flag;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

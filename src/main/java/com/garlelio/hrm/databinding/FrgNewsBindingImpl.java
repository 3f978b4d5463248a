/*
 * Concrete binding for frg_news that turns the loadingType variable into visibility for three
 * views: a progress bar, the news list and the empty text. setLoadingType and setVariable store
 * the value and set dirty bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings later takes and clears the flags under the object's lock. If either bit was set,
 * it shows at most the one view whose number matches loadingType and hides the others.
 */
package com.garlelio.hrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.BR;

public class FrgNewsBindingImpl extends FrgNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because each child slot, 1 through 3, holds a view whose
        // visibility an expression binds.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FrgNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tag on each bound view after mapBindings has placed it in its slot.
        this.emptyText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.rvNewsFeed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assignment drops a pending 0x1, which changes
                // nothing, since executeBindings tests both bits together.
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
        // Only BR.loadingType is accepted; any other id returns false. A non-Integer value makes
        // the cast throw ClassCastException.
        if (BR.loadingType == variableId) {
            setLoadingType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingType(@Nullable Integer LoadingType) {
        this.mLoadingType = LoadingType;
        synchronized(this) {
            // Bit 0x1 marks loadingType as changed; OR keeps any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for the loadingType property, then schedules executeBindings.
        notifyPropertyChanged(BR.loadingType);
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
            // Snapshot and reset happen under the lock, so a setter running during the update
            // marks a fresh change instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer loadingType = mLoadingType;
        boolean loadingTypeInt1 = false;
        int loadingTypeViewVISIBLEViewGONE = 0;
        boolean loadingTypeInt2 = false;
        boolean loadingTypeInt3 = false;
        int loadingTypeRvNewsFeedVISIBLEViewGONE = 0;
        int loadingTypeEmptyTextVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null value leaves all three flags false, so every view below ends up GONE; the
                // null check also keeps safeUnbox from seeing null.
                if (loadingType != null) {
                    loadingTypeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(loadingType) == (long) 1;
                    loadingTypeInt2 = androidx.databinding.ViewDataBinding.safeUnbox(loadingType) == (long) 2;
                    loadingTypeInt3 = androidx.databinding.ViewDataBinding.safeUnbox(loadingType) == (long) 3;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingTypeInt1) {
                        // These bits record which side of each visibility choice applies: 0x8/0x4
                        // for value 1, 0x80/0x40 for 2, 0x20/0x10 for 3.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingTypeInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingTypeInt3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // 1 shows the progress bar, 2 the feed, 3 the empty text
                loadingTypeViewVISIBLEViewGONE = ((loadingTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Tracing loadingType 2: only loadingTypeInt2 is true, so the list is VISIBLE
                // while the progress bar and empty text are GONE. A value such as 0 or 4 hides all
                // three.
                loadingTypeRvNewsFeedVISIBLEViewGONE = ((loadingTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                loadingTypeEmptyTextVISIBLEViewGONE = ((loadingTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only when loadingType changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyText.setVisibility(loadingTypeEmptyTextVISIBLEViewGONE);
            this.mboundView3.setVisibility(loadingTypeViewVISIBLEViewGONE);
            this.rvNewsFeed.setVisibility(loadingTypeRvNewsFeedVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

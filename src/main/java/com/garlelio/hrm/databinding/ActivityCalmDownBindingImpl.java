/*
 * Binds the calm-down screen's views and keeps one inner container's visibility in step with a
 * nullable Boolean timer flag. The constructor maps the inflated hierarchy into a 20-slot array
 * and passes the slots to the parent's view fields. It then calls invalidateAll so the first pass
 * runs. setIsStartTimer stores the flag, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the object lock and shows the inner container only when
 * the flag is true. Every read or write of mDirtyFlags in the methods happens inside
 * synchronized(this).
 */
package com.garlelio.hrm.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.BR;
import com.garlelio.hrm.R;

public class ActivityCalmDownBindingImpl extends ActivityCalmDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not in this map;
        // the constructor reads them as the two ConstraintLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.title_txt, 3);
        sViewsWithIds.put(R.id.barrierStart, 4);
        sViewsWithIds.put(R.id.minuteText, 5);
        sViewsWithIds.put(R.id.spMinuteInterval, 6);
        sViewsWithIds.put(R.id.minutesInterval, 7);
        sViewsWithIds.put(R.id.startButtonShadow, 8);
        sViewsWithIds.put(R.id.startButton, 9);
        sViewsWithIds.put(R.id.progressBarShadow, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.breathText, 12);
        sViewsWithIds.put(R.id.stopButtonShadow, 13);
        sViewsWithIds.put(R.id.stopButton, 14);
        sViewsWithIds.put(R.id.layer1, 15);
        sViewsWithIds.put(R.id.layer2, 16);
        sViewsWithIds.put(R.id.layer3, 17);
        sViewsWithIds.put(R.id.layerHeart, 18);
        sViewsWithIds.put(R.id.adViewContainer, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityCalmDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 20 is the array length: ids fill slots 2 to 19 and the two containers take 0 and 1.
        // If the layout gains or loses a view, this number and the map must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCalmDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle. The casts pick slots in the order the parent constructor declares its
        // parameters, so slot 19 becomes the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (com.garlelio.hrm.customviews.ShadowLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.garlelio.hrm.customviews.ShadowLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.garlelio.hrm.customviews.ShadowLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on this view once it has been found and stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first executeBindings applies the current flag
        // value, even if setIsStartTimer is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full pass, and executeBindings tests the mask 0x3, so this
                // bit alone is enough to recompute visibility. The assignment replaces any pending
                // bits rather than adding to them.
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
        // Any other id returns false, which marks the variable as not belonging to this binding.
        if (BR.isStartTimer == variableId) {
            // The cast means a non-Boolean value passed for this id throws ClassCastException
            // here.
            setIsStartTimer((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStartTimer(@Nullable java.lang.Boolean IsStartTimer) {
        // The value is stored before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new value.
        this.mIsStartTimer = IsStartTimer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that isStartTimer changed. The requestRebind
        // call then schedules executeBindings rather than running it inline.
        notifyPropertyChanged(BR.isStartTimer);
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
            // Takes a snapshot of the bits and resets them under the lock. A setter call that
            // lands during this pass then sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isStartTimer = mIsStartTimer;
        int boundViewsMboundView1Class = 0;
        boolean boundViewsIsStartTimer = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read isStartTimer
                boundViewsIsStartTimer = androidx.databinding.ViewDataBinding.safeUnbox(isStartTimer);
            if((dirtyFlags & 0x3L) != 0) {
                if(boundViewsIsStartTimer) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isStartTimer ? VISIBLE : GONE
                boundViewsMboundView1Class = ((boundViewsIsStartTimer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied only when bit 0x1 or 0x2 was set. A pass with neither bit
            // leaves the container as it was.
            this.mboundView1.setVisibility(boundViewsMboundView1Class);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isStartTimer
        flag 1 (0x2L): null
        flag 2 (0x4L): isStartTimer ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isStartTimer ? View.VISIBLE : View.GONE
    flag mapping end*/
}

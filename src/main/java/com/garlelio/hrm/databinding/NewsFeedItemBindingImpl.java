/*
 * Binds a news feed row: it puts the item's title and subtitle into two text views and sends
 * clicks on the root layout to a listener, together with the current item. Setters store a
 * variable, set a dirty bit under the object's lock and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Clicks go through
 * mCallback1, which calls back into _internalCallbackOnClick, so the listener and the item are
 * read at click time rather than when bindings run.
 */
package com.garlelio.hrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.BR;
import com.garlelio.hrm.R;
import com.garlelio.hrm.generated.callback.OnClickListener;

public class NewsFeedItemBindingImpl extends NewsFeedItemBinding implements com.garlelio.hrm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id. The values are their slots in the bindings array;
        // slots 0 to 2 hold the root layout and the two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedImageCard, 3);
        sViewsWithIds.put(R.id.feedImageView, 4);
        sViewsWithIds.put(R.id.feedImageLoader, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public NewsFeedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root layout, 1 the title, 2 the subtitle, and 3 to 5 the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsFeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.feedSubTitle.setTag(null);
        this.feedTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first bind with only flag 0x4 set. That flag falls inside both the text
        // mask (0x5) and the listener mask (0x4), so every view is filled once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone rebinds everything, because the text branch tests 0x5 and the listener
                // branch tests 0x4. It also overwrites the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a setter after the last executeBindings, means a
            // bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only feedData and listener belong to this layout. Returning false for any other id tells the
        // caller the variable was not taken.
        if (BR.feedData == variableId) {
            setFeedData((com.garlelio.hrm.pojoclasses.news_feed.ItemNewsFeed) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.garlelio.hrm.listener.NewsItemClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFeedData(@Nullable com.garlelio.hrm.pojoclasses.news_feed.ItemNewsFeed FeedData) {
        // The item is stored before the dirty bit is set, so executeBindings, which reads
        // mFeedData after taking the flags, sees the new value. Bit 0x1 lies inside the 0x5 mask,
        // so only the texts are refreshed.
        this.mFeedData = FeedData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedData);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.garlelio.hrm.listener.NewsItemClickListener Listener) {
        // The listener needs no view update: bit 0x2 is outside both masks in executeBindings. A
        // new listener still takes effect because clicks read mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs while the views are
        // being updated sets its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedDataSubtitleJavaLangString = null;
        java.lang.String feedDataSubtitleFeedDataTitleJavaLangString = null;
        com.garlelio.hrm.pojoclasses.news_feed.ItemNewsFeed feedData = mFeedData;
        com.garlelio.hrm.listener.NewsItemClickListener listener = mListener;
        java.lang.Object feedDataSubtitle = null;
        java.lang.Object feedDataTitle = null;

        // Example: after setFeedData alone the flags are 0x1, so this block runs and the texts
        // update, while the 0x4 check below skips reattaching the click listener.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the title and subtitle null, so both text views receive null.
                if (feedData != null) {
                    // read feedData.subtitle
                    feedDataSubtitle = feedData.getSubtitle();
                    // read feedData.title
                    feedDataTitle = feedData.getTitle();
                }


                // title and subtitle are plain Objects, so toString() turns them into the strings
                // that are shown; null values stay null.
                if (feedDataSubtitle != null) {
                    // read feedData.subtitle.toString()
                    feedDataSubtitleJavaLangString = feedDataSubtitle.toString();
                }
                if (feedDataTitle != null) {
                    // read feedData.title.toString()
                    feedDataSubtitleFeedDataTitleJavaLangString = feedDataTitle.toString();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedSubTitle, feedDataSubtitleJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedTitle, feedDataSubtitleFeedDataTitleJavaLangString);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on a full invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // feedData
        com.garlelio.hrm.pojoclasses.news_feed.ItemNewsFeed feedData = mFeedData;
        // listener != null
        boolean listenerItemClickedJavaLangObjectNull = false;
        // listener
        com.garlelio.hrm.listener.NewsItemClickListener listener = mListener;



        // The item and the listener are read here, at click time. sourceId is not checked because
        // this class creates only the one callback, with id 1.
        listenerItemClickedJavaLangObjectNull = (listener) != (null);
        if (listenerItemClickedJavaLangObjectNull) {




            // The item may be null if no feedData was set; it is passed on as is.
            listener.onItemClick(feedData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedData
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Declares the data-binding holder for a news feed item. Its views are an image card, a loading
 * progress bar, the image view, a title and a subtitle. It also has two bindable variables: an
 * ItemNewsFeed and a NewsItemClickListener. The setters are abstract and left to the layout's
 * implementation class; the getters return the last stored values. Static factories inflate
 * R.layout.news_feed_item or bind an existing view, using the default component unless one is
 * passed.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;
import com.garlelio.hrm.listener.NewsItemClickListener;
import com.garlelio.hrm.pojoclasses.news_feed.ItemNewsFeed;

public abstract class NewsFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView feedImageCard;

  @NonNull
  public final ProgressBar feedImageLoader;

  @NonNull
  public final AppCompatImageView feedImageView;

  @NonNull
  public final AppCompatTextView feedSubTitle;

  @NonNull
  public final AppCompatTextView feedTitle;

  @Bindable
  protected ItemNewsFeed mFeedData;

  /**
   * Null until setListener is called. The getter below returns whatever was last stored.
   */
  @Bindable
  protected NewsItemClickListener mListener;

  /**
   * Called only by a subclass, which passes the views already cast. _localFieldCount sizes the
   * library's observable-field tracking.
   */
  protected NewsFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView feedImageCard, ProgressBar feedImageLoader, AppCompatImageView feedImageView,
      AppCompatTextView feedSubTitle, AppCompatTextView feedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedImageCard = feedImageCard;
    this.feedImageLoader = feedImageLoader;
    this.feedImageView = feedImageView;
    this.feedSubTitle = feedSubTitle;
    this.feedTitle = feedTitle;
  }

  /**
   * Implementations decide which views the feed data drives. The values reach the views on the
   * next binding pass, not inside this call.
   */
  public abstract void setFeedData(@Nullable ItemNewsFeed feedData);

  @Nullable
  public ItemNewsFeed getFeedData() {
    // Returns the last value set, or null if none has been.
    return mFeedData;
  }

  public abstract void setListener(@Nullable NewsItemClickListener listener);

  @Nullable
  public NewsItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static NewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library maps R.layout.news_feed_item to its implementation class and handles attaching
    // to root.
    return ViewDataBinding.<NewsFeedItemBinding>inflateInternal(inflater, R.layout.news_feed_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsFeedItemBinding>inflateInternal(inflater, R.layout.news_feed_item, null, false, component);
  }

  @NonNull
  public static NewsFeedItemBinding bind(@NonNull View view) {
    // The view should be the root of this layout, since bind resolves the binding class from the
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsFeedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id maps to this class's implementation.
    return (NewsFeedItemBinding)bind(component, view, R.layout.news_feed_item);
  }
}

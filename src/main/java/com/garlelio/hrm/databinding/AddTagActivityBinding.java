/*
 * Abstract data binding for the add_tag_activity layout that exposes its back arrow, done text,
 * recycler view and title as final fields. The constructor sets these fields once, with view
 * instances supplied by the concrete subclass. All inflate overloads end in inflateInternal with
 * the layout id. The bind overloads wrap a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.hrm.R;

public abstract class AddTagActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final AppCompatTextView doneTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * _localFieldCount goes to the base class for observable field tracking; the subclass passes 0.
   */
  protected AddTagActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backArrow, AppCompatTextView doneTag, RecyclerView recyclerView,
      AppCompatTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.doneTag = doneTag;
    this.recyclerView = recyclerView;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static AddTagActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes the default component so the caller does not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddTagActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // When attachToRoot is true, the inflated layout is added to root, so root must not be null.
    return ViewDataBinding.<AddTagActivityBinding>inflateInternal(inflater, R.layout.add_tag_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddTagActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddTagActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<AddTagActivityBinding>inflateInternal(inflater, R.layout.add_tag_activity, null, false, component);
  }

  public static AddTagActivityBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddTagActivityBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The layout id tells the base class which binding to create for the view. The cast assumes
    // the view was inflated from add_tag_activity.
    return (AddTagActivityBinding)bind(component, view, R.layout.add_tag_activity);
  }
}

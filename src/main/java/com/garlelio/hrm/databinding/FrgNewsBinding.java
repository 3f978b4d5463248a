/*
 * Declares the binding for the frg_news layout: an empty-state text view, the news RecyclerView,
 * and one @Bindable Integer variable, loadingType, that the layout's expressions read. The
 * variable is stored in mLoadingType. The setter is abstract and implemented by
 * FrgNewsBindingImpl, which records the change and schedules a rebind; the getter simply returns
 * the field. Static inflate and bind overloads forward to the frg_news layout id, using the
 * default component when none is given.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.hrm.R;

public abstract class FrgNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView rvNewsFeed;

  @Bindable
  protected Integer mLoadingType;

  protected FrgNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyText, RecyclerView rvNewsFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.rvNewsFeed = rvNewsFeed;
  }

  /**
   * Implementations must store the value in mLoadingType so getLoadingType returns it.
   */
  public abstract void setLoadingType(@Nullable Integer loadingType);

  @Nullable
  public Integer getLoadingType() {
    return mLoadingType;
  }

  @NonNull
  public static FrgNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrgNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Fixed frg_news layout id; the returned object is the concrete subclass for that layout.
    return ViewDataBinding.<FrgNewsBinding>inflateInternal(inflater, R.layout.frg_news, root, attachToRoot, component);
  }

  @NonNull
  public static FrgNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrgNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgNewsBinding>inflateInternal(inflater, R.layout.frg_news, null, false, component);
  }

  public static FrgNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FrgNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id, so view should be the
    // root of an inflated frg_news layout.
    return (FrgNewsBinding)bind(component, view, R.layout.frg_news);
  }
}

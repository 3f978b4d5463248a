/*
 * Holds typed references to the go_premium views and offers static entry points that either
 * inflate the layout or attach to a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones that take it as
 * Object. Those hand the layout id to ViewDataBinding, which builds the concrete binding. A
 * subclass constructor supplies each view once, so callers only read the fields.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

/**
 * Binding for go_premium_layout with four views and no bindable variables.
 */
public abstract class GoPremiumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView alreadyMsg;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final RelativeLayout buyPremiumLayout;

  @NonNull
  public final RelativeLayout removeAdsLayout;

  /**
   * _localFieldCount is the number of observed fields. The implementation passes 0.
   */
  protected GoPremiumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView alreadyMsg, AppCompatImageView backArrow, RelativeLayout buyPremiumLayout,
      RelativeLayout removeAdsLayout) {
    // The base class receives the component and root first; the view fields are final and keep the
    // views resolved at construction for the binding's whole lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyMsg = alreadyMsg;
    this.backArrow = backArrow;
    this.buyPremiumLayout = buyPremiumLayout;
    this.removeAdsLayout = removeAdsLayout;
  }

  @NonNull
  public static GoPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard inflater rules apply: attachToRoot true adds the new tree to root, while false only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GoPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding is built for the newly inflated tree, so the returned
    // fields point into that tree.
    return ViewDataBinding.<GoPremiumLayoutBinding>inflateInternal(inflater, R.layout.go_premium_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GoPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GoPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached and without any parent layout parameters
    // applied.
    return ViewDataBinding.<GoPremiumLayoutBinding>inflateInternal(inflater, R.layout.go_premium_layout, null, false, component);
  }

  public static GoPremiumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GoPremiumLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells ViewDataBinding which binding to build for view, which should be
    // the root of a go_premium_layout tree.
    return (GoPremiumLayoutBinding)bind(component, view, R.layout.go_premium_layout);
  }
}

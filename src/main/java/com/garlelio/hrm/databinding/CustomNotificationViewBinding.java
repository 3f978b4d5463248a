/*
 * Declares the binding for the custom_notification_view layout: two public view references and
 * static factories that build a binding from a LayoutInflater or from an existing view. Each
 * overload without a component argument calls its counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts pass the fixed layout id to
 * ViewDataBinding, which returns the concrete subclass, such as CustomNotificationViewBindingImpl,
 * filled in with the views it found.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

public abstract class CustomNotificationViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Subclasses pass the views they have already located. _localFieldCount goes to ViewDataBinding
   * as the number of observed fields, which CustomNotificationViewBindingImpl sets to 0.
   */
  protected CustomNotificationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView notificationIcon, TextView notificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so these factories only ever produce bindings for
    // custom_notification_view.
    return ViewDataBinding.<CustomNotificationViewBinding>inflateInternal(inflater, R.layout.custom_notification_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view tree is built detached from any parent.
    return ViewDataBinding.<CustomNotificationViewBinding>inflateInternal(inflater, R.layout.custom_notification_view, null, false, component);
  }

  public static CustomNotificationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomNotificationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result, so view should
    // be the root of an inflated custom_notification_view.
    return (CustomNotificationViewBinding)bind(component, view, R.layout.custom_notification_view);
  }
}

/*
 * Declares the binding for the frg_reminder layout. It holds seven public references: a back
 * arrow, a switch and its container, a ShadowLayout-wrapped save button with its text, a
 * TimePicker and a title. No @Bindable variables are declared, so the binding only exposes views.
 * Static inflate and bind overloads without a component argument call their counterparts with
 * DataBindingUtil.getDefaultComponent(). Those counterparts pass the fixed frg_reminder layout id
 * to ViewDataBinding, which creates the concrete subclass for that layout and returns it cast to
 * this type.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.ShadowLayout;
import com.garlelio.hrm.customviews.SwitchView;

public abstract class FrgReminderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final RelativeLayout remSwitchLayout;

  @NonNull
  public final SwitchView reminderNotification;

  @NonNull
  public final ShadowLayout saveReminder;

  @NonNull
  public final AppCompatTextView saveReminderBtn;

  @NonNull
  public final TimePicker selectTime;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Subclasses supply the views in this parameter order, which the field assignments below rely
   * on; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected FrgReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backArrow, RelativeLayout remSwitchLayout,
      SwitchView reminderNotification, ShadowLayout saveReminder,
      AppCompatTextView saveReminderBtn, TimePicker selectTime, AppCompatTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.remSwitchLayout = remSwitchLayout;
    this.reminderNotification = reminderNotification;
    this.saveReminder = saveReminder;
    this.saveReminderBtn = saveReminderBtn;
    this.selectTime = selectTime;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static FrgReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrgReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflater adds the new tree to root.
    return ViewDataBinding.<FrgReminderBinding>inflateInternal(inflater, R.layout.frg_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FrgReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrgReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false build the tree detached from any parent.
    return ViewDataBinding.<FrgReminderBinding>inflateInternal(inflater, R.layout.frg_reminder, null, false, component);
  }

  public static FrgReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FrgReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id, so view should be the
    // root of an inflated frg_reminder layout.
    return (FrgReminderBinding)bind(component, view, R.layout.frg_reminder);
  }
}

/*
 * Declares the typed view fields and the pojoTime variable for the pill reminder layout, which
 * shows a time, a dose and a measure. A concrete subclass supplies setPojoTime and the binding
 * logic. The static factories inflate or bind the layout through the data binding library and
 * differ only in whether a binding component is passed.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;
import com.garlelio.hrm.pojoclasses.MedicationTimePojo;

public abstract class RemindPillTimeDoseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final AppCompatTextView doseText;

  @NonNull
  public final AppCompatEditText pillDose;

  @NonNull
  public final AppCompatTextView pillMeasure;

  @NonNull
  public final AppCompatTextView reminderTime;

  @NonNull
  public final AppCompatTextView reminderTimeText;

  @Bindable
  protected MedicationTimePojo mPojoTime;

  protected RemindPillTimeDoseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, AppCompatTextView doseText, AppCompatEditText pillDose,
      AppCompatTextView pillMeasure, AppCompatTextView reminderTime,
      AppCompatTextView reminderTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.doseText = doseText;
    this.pillDose = pillDose;
    this.pillMeasure = pillMeasure;
    this.reminderTime = reminderTime;
    this.reminderTimeText = reminderTimeText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setPojoTime(@Nullable MedicationTimePojo pojoTime);

  @Nullable
  public MedicationTimePojo getPojoTime() {
    return mPojoTime;
  }

  @NonNull
  public static RemindPillTimeDoseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemindPillTimeDoseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.remind_pill_time_dose_layout and returns its binding. With
    // attachToRoot true the new view is added to root.
    return ViewDataBinding.<RemindPillTimeDoseLayoutBinding>inflateInternal(inflater, R.layout.remind_pill_time_dose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemindPillTimeDoseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemindPillTimeDoseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<RemindPillTimeDoseLayoutBinding>inflateInternal(inflater, R.layout.remind_pill_time_dose_layout, null, false, component);
  }

  public static RemindPillTimeDoseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemindPillTimeDoseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if the view came from
    // remind_pill_time_dose_layout.
    return (RemindPillTimeDoseLayoutBinding)bind(component, view, R.layout.remind_pill_time_dose_layout);
  }
}

/*
 * Binds the start_measuring_dialog layout: two text views, latterButton and startButton, plus one
 * bindable property, title. getTitle only reads the protected mTitle field. Storing a new value
 * and showing it is left to the implementing subclass through the abstract setTitle. Inflation and
 * binding go through ViewDataBinding with R.layout.start_measuring_dialog, using the default
 * component unless one is passed.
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

import com.garlelio.hrm.R;

/**
 * Binding for start_measuring_dialog with two views and one bindable String, mTitle, shown
 * in the dialog's heading.
 */
public abstract class StartMeasuringDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView latterButton;

  @NonNull
  public final AppCompatTextView startButton;

  @Bindable
  protected String mTitle;

  protected StartMeasuringDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView latterButton, AppCompatTextView startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latterButton = latterButton;
    this.startButton = startButton;
  }

  /**
   * Abstract, so how the value reaches the dialog's heading is decided by the implementing class.
   * Until it is called, getTitle returns null.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static StartMeasuringDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set on DataBindingUtil, and null when nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StartMeasuringDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates start_measuring_dialog and returns its binding cast to this class.
    return ViewDataBinding.<StartMeasuringDialogBinding>inflateInternal(inflater, R.layout.start_measuring_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StartMeasuringDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StartMeasuringDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The dialog view is inflated with no parent and is not attached. The caller, for example a
    // dialog setting its content view, places it.
    return ViewDataBinding.<StartMeasuringDialogBinding>inflateInternal(inflater, R.layout.start_measuring_dialog, null, false, component);
  }

  public static StartMeasuringDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StartMeasuringDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view relies on the layout id to pick the class. The cast narrows the
    // base ViewDataBinding result.
    return (StartMeasuringDialogBinding)bind(component, view, R.layout.start_measuring_dialog);
  }
}

/*
 * Declares the binding for the frg_measure layout. It holds ten public references: a line chart
 * and its container, text views, a progress bar, two ShadowLayout wrappers, a start button and an
 * image. The class declares no @Bindable variables. Static inflate and bind overloads take a
 * LayoutInflater or an existing view, and those without a component argument forward to their
 * counterparts with DataBindingUtil.getDefaultComponent(). Those counterparts hand the fixed
 * frg_measure layout id to ViewDataBinding, which returns the concrete subclass, such as
 * FrgMeasureBindingImpl.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.ShadowLayout;

public abstract class FrgMeasureBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chartHome;

  @NonNull
  public final RelativeLayout chartHomeLayout;

  @NonNull
  public final AppCompatTextView hbText;

  @NonNull
  public final AppCompatTextView leftMeasurements;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShadowLayout progressBarShadow;

  @NonNull
  public final AppCompatTextView startButton;

  @NonNull
  public final ShadowLayout startButtonShadow;

  @NonNull
  public final AppCompatTextView stepCounterText;

  @NonNull
  public final AppCompatImageView topIcon;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order. FrgMeasureBindingImpl
   * supplies them from its bindings array in exactly this sequence, so reordering here requires
   * reordering there.
   */
  protected FrgMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chartHome, RelativeLayout chartHomeLayout, AppCompatTextView hbText,
      AppCompatTextView leftMeasurements, ProgressBar progressBar,
      ShadowLayout progressBarShadow, AppCompatTextView startButton,
      ShadowLayout startButtonShadow, AppCompatTextView stepCounterText,
      AppCompatImageView topIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartHome = chartHome;
    this.chartHomeLayout = chartHomeLayout;
    this.hbText = hbText;
    this.leftMeasurements = leftMeasurements;
    this.progressBar = progressBar;
    this.progressBarShadow = progressBarShadow;
    this.startButton = startButton;
    this.startButtonShadow = startButtonShadow;
    this.stepCounterText = stepCounterText;
    this.topIcon = topIcon;
  }

  @NonNull
  public static FrgMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrgMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged; with true, the inflater adds the new tree to root.
    return ViewDataBinding.<FrgMeasureBinding>inflateInternal(inflater, R.layout.frg_measure, root, attachToRoot, component);
  }

  @NonNull
  public static FrgMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrgMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the returned tree is detached.
    return ViewDataBinding.<FrgMeasureBinding>inflateInternal(inflater, R.layout.frg_measure, null, false, component);
  }

  public static FrgMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FrgMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id, so view should be the
    // root of an inflated frg_measure layout.
    return (FrgMeasureBinding)bind(component, view, R.layout.frg_measure);
  }
}

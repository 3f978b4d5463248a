/*
 * Holds typed references to the summary_activity layout's eight views, among them the LineChart
 * chartHistory and the app's TagView tagsView. The layout declares no bindable variables, so
 * nothing needs to be set before the binding is shown; callers fill the views directly. All static
 * factories route through ViewDataBinding with R.layout.summary_activity and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.TagView;

/**
 * Binding for summary_activity with eight views and no bindable variables. MeasureView holds
 * the part of the screen that is shared as an image.
 */
public abstract class SummaryActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout MeasureView;

  @NonNull
  public final AppCompatImageView addNewTags;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final LineChart chartHistory;

  @NonNull
  public final AppCompatTextView dateMeasureR;

  @NonNull
  public final AppCompatTextView hbText;

  @NonNull
  public final AppCompatImageView shareMeasure;

  @NonNull
  public final TagView tagsView;

  /**
   * Parameters follow the same order as the fields: character order, with the capitalised
   * MeasureView first. Three are AppCompatImageView and two are AppCompatTextView, so a swapped
   * argument among those would still compile and silently wire the wrong view.
   */
  protected SummaryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout MeasureView, AppCompatImageView addNewTags, AppCompatImageView backArrow,
      LineChart chartHistory, AppCompatTextView dateMeasureR, AppCompatTextView hbText,
      AppCompatImageView shareMeasure, TagView tagsView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set once, so a binding keeps pointing at the views it was
    // constructed with.
    this.MeasureView = MeasureView;
    this.addNewTags = addNewTags;
    this.backArrow = backArrow;
    this.chartHistory = chartHistory;
    this.dateMeasureR = dateMeasureR;
    this.hbText = hbText;
    this.shareMeasure = shareMeasure;
    this.tagsView = tagsView;
  }

  @NonNull
  public static SummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil. With
    // attachToRoot true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates summary_activity through DataBindingUtil and returns its binding as
    // this class.
    return ViewDataBinding.<SummaryActivityBinding>inflateInternal(inflater, R.layout.summary_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view is attached nowhere and gets no container layout parameters;
    // the caller must add it, for example as an activity's content.
    return ViewDataBinding.<SummaryActivityBinding>inflateInternal(inflater, R.layout.summary_activity, null, false, component);
  }

  public static SummaryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SummaryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper to build the summary_activity binding. The cast narrows the
    // base ViewDataBinding result to this class.
    return (SummaryActivityBinding)bind(component, view, R.layout.summary_activity);
  }
}

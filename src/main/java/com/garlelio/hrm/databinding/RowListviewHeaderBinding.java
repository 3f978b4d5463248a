/*
 * Declares thirteen typed views of a list header row: the avgHeartBeat and maxHeartBeat texts with
 * their layouts, dateText inside dateViewLayout with previousArrow and nextArrow, a BarChart from
 * the MPAndroidChart library, the chartLoading layout, the recentTags RecyclerView with
 * recentTagText, and the SwitchMultiButton selectionTabs. It declares no bound variables, so the
 * binding only gives access to views. The static factories inflate or bind row_listview_header
 * through the data binding library.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.SwitchMultiButton;

public abstract class RowListviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView avgHeartBeat;

  @NonNull
  public final LinearLayout avgHeartBeatLayout;

  @NonNull
  public final RelativeLayout chartLoading;

  /**
   * Chart view from the MPAndroidChart library, held here only as a reference.
   */
  @NonNull
  public final BarChart chartView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout dateViewLayout;

  @NonNull
  public final AppCompatTextView maxHeartBeat;

  @NonNull
  public final LinearLayout maxHeartBeatLayout;

  @NonNull
  public final AppCompatImageView nextArrow;

  @NonNull
  public final AppCompatImageView previousArrow;

  @NonNull
  public final AppCompatTextView recentTagText;

  /**
   * No adapter is set here, and a RecyclerView shows no rows until one is attached.
   */
  @NonNull
  public final RecyclerView recentTags;

  @NonNull
  public final SwitchMultiButton selectionTabs;

  /**
   * The views arrive already resolved from the inflated layout. _localFieldCount goes to the
   * superclass, which uses it to size its observed-field tracking.
   */
  protected RowListviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView avgHeartBeat, LinearLayout avgHeartBeatLayout,
      RelativeLayout chartLoading, BarChart chartView, TextView dateText,
      LinearLayout dateViewLayout, AppCompatTextView maxHeartBeat,
      LinearLayout maxHeartBeatLayout, AppCompatImageView nextArrow,
      AppCompatImageView previousArrow, AppCompatTextView recentTagText, RecyclerView recentTags,
      SwitchMultiButton selectionTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgHeartBeat = avgHeartBeat;
    this.avgHeartBeatLayout = avgHeartBeatLayout;
    this.chartLoading = chartLoading;
    this.chartView = chartView;
    this.dateText = dateText;
    this.dateViewLayout = dateViewLayout;
    this.maxHeartBeat = maxHeartBeat;
    this.maxHeartBeatLayout = maxHeartBeatLayout;
    this.nextArrow = nextArrow;
    this.previousArrow = previousArrow;
    this.recentTagText = recentTagText;
    this.recentTags = recentTags;
    this.selectionTabs = selectionTabs;
  }

  @NonNull
  public static RowListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated header is added to root; otherwise root, if non-null,
    // only supplies layout parameters.
    return ViewDataBinding.<RowListviewHeaderBinding>inflateInternal(inflater, R.layout.row_listview_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<RowListviewHeaderBinding>inflateInternal(inflater, R.layout.row_listview_header, null, false, component);
  }

  public static RowListviewHeaderBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowListviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_listview_header.
    return (RowListviewHeaderBinding)bind(component, view, R.layout.row_listview_header);
  }
}

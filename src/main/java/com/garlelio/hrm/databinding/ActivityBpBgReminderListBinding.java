/*
 * Holds typed, final references to the views of the activity_bp_bg_reminder_list layout and one
 * bindable title string. The inflate methods build the view tree from that layout and bind wraps
 * one that exists; callers then use the view fields directly and pass the title through setTitle,
 * whose subclass decides how it reaches the views. The RecyclerView is only exposed here, so its
 * adapter and contents are set up by the caller.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garlelio.hrm.R;

public abstract class ActivityBpBgReminderListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final FloatingActionButton fabAddMedication;

  @NonNull
  public final RecyclerView rvReminderItem;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Last value given to setTitle; null until one is set.
   */
  @Bindable
  protected String mTitle;

  /**
   * The subclass supplies each view already looked up from the layout; _localFieldCount is the
   * number of observable fields it will watch.
   */
  protected ActivityBpBgReminderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backArrow, AppCompatTextView emptyText,
      FloatingActionButton fabAddMedication, RecyclerView rvReminderItem,
      AppCompatTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.emptyText = emptyText;
    this.fabAddMedication = fabAddMedication;
    this.rvReminderItem = rvReminderItem;
    this.titleTxt = titleTxt;
  }

  /**
   * Subclasses store the title and schedule the view update; null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityBpBgReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpBgReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBpBgReminderListBinding>inflateInternal(inflater, R.layout.activity_bp_bg_reminder_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view comes back unattached.
   */
  @NonNull
  public static ActivityBpBgReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpBgReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBpBgReminderListBinding>inflateInternal(inflater, R.layout.activity_bp_bg_reminder_list, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_bp_bg_reminder_list instead of creating one.
   */
  public static ActivityBpBgReminderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBpBgReminderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBpBgReminderListBinding)bind(component, view, R.layout.activity_bp_bg_reminder_list);
  }
}

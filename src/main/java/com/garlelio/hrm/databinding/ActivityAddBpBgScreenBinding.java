/*
 * Declares, for the layout activity_add_bp_bg_screen, a final field for each view callers use,
 * plus two bindable variables: a BpBgRemPojo and a title string. The static inflate and bind
 * methods pass the layout resource to ViewDataBinding, which builds the concrete subclass that
 * fills these fields. Overloads without a component use DataBindingUtil's default one. Callers set
 * the variables through the abstract setters, which the subclass turns into text on screen, and
 * read them back through the getters.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.ShadowLayout;
import com.garlelio.hrm.pojoclasses.BpBgRemPojo;

/**
 * Abstract binding for the add BP/BG reminder screen layout.
 *
 **/

public abstract class ActivityAddBpBgScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final View barrierStart;

  @NonNull
  public final AppCompatImageView deleteMedication;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final AppCompatTextView reminderTag;

  @NonNull
  public final AppCompatTextView reminderTagText;

  @NonNull
  public final AppCompatTextView reminderTime;

  @NonNull
  public final AppCompatTextView reminderTimeText;

  @NonNull
  public final AppCompatTextView saveMedication;

  @NonNull
  public final AppCompatTextView setEndDate;

  @NonNull
  public final AppCompatTextView setStartDate;

  @NonNull
  public final AppCompatSpinner spReminderTag;

  @NonNull
  public final ShadowLayout startButtonShadow;

  @NonNull
  public final AppCompatTextView startDateText;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * This is the backing field for getRemPojo; only the subclass setter writes it.
   */
  @Bindable
  protected BpBgRemPojo mRemPojo;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The view arguments
   * must arrive in the order declared here, and the subclass follows that order.
   */
  protected ActivityAddBpBgScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backArrow, View barrierStart, AppCompatImageView deleteMedication,
      AppCompatTextView endDateText, AppCompatTextView reminderTag,
      AppCompatTextView reminderTagText, AppCompatTextView reminderTime,
      AppCompatTextView reminderTimeText, AppCompatTextView saveMedication,
      AppCompatTextView setEndDate, AppCompatTextView setStartDate, AppCompatSpinner spReminderTag,
      ShadowLayout startButtonShadow, AppCompatTextView startDateText,
      AppCompatTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.barrierStart = barrierStart;
    this.deleteMedication = deleteMedication;
    this.endDateText = endDateText;
    this.reminderTag = reminderTag;
    this.reminderTagText = reminderTagText;
    this.reminderTime = reminderTime;
    this.reminderTimeText = reminderTimeText;
    this.saveMedication = saveMedication;
    this.setEndDate = setEndDate;
    this.setStartDate = setStartDate;
    this.spReminderTag = spReminderTag;
    this.startButtonShadow = startButtonShadow;
    this.startDateText = startDateText;
    this.titleTxt = titleTxt;
  }

  /**
   * The subclass stores the value and schedules a rebind of the reminder text views.
   */
  public abstract void setRemPojo(@Nullable BpBgRemPojo remPojo);

  @Nullable
  public BpBgRemPojo getRemPojo() {
    return mRemPojo;
  }

  /**
   * The subclass stores the value and schedules a rebind of the title view only.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityAddBpBgScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBpBgScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout root detached from any view group.
    return ViewDataBinding.<ActivityAddBpBgScreenBinding>inflateInternal(inflater, R.layout.activity_add_bp_bg_screen, null, false, component);
  }

  @NonNull
  public static ActivityAddBpBgScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBpBgScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBpBgScreenBinding>inflateInternal(inflater, R.layout.activity_add_bp_bg_screen, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The cast
   * assumes the view came from activity_add_bp_bg_screen.
   */
  public static ActivityAddBpBgScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBpBgScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddBpBgScreenBinding)bind(component, view, R.layout.activity_add_bp_bg_screen);
  }
}

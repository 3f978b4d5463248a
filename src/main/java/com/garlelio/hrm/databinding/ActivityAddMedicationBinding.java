/*
 * Holds typed references to every view of the add-medication layout, plus the MedicationRemPojo
 * that supplies its displayed values. The static inflate methods create the view tree from
 * R.layout.activity_add_medication and return a binding for it, while bind wraps a view tree that
 * already exists. Callers read the public view fields directly and hand in data through
 * setReminderPojo, whose concrete subclass decides how the values reach the views. The fields are
 * final and set once in the constructor, so the binding keeps pointing at the views it was built
 * with.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.ShadowLayout;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;

public abstract class ActivityAddMedicationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addNewImage;

  @NonNull
  public final AppCompatImageView addNewImageDummy;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final View barrierStart;

  @NonNull
  public final AppCompatImageView deleteMedication;

  @NonNull
  public final LinearLayout dynamicImageView;

  @NonNull
  public final HorizontalScrollView dynamicLinearView;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final AppCompatEditText etMedication;

  @NonNull
  public final AppCompatEditText etStockSet;

  @NonNull
  public final AppCompatTextView medicationText;

  @NonNull
  public final AppCompatTextView reminderInterval;

  @NonNull
  public final AppCompatTextView reminderText;

  @NonNull
  public final LinearLayout reminderTimeDynamicLayout;

  @NonNull
  public final AppCompatTextView saveMedication;

  @NonNull
  public final AppCompatTextView setEndDate;

  @NonNull
  public final AppCompatTextView setStartDate;

  @NonNull
  public final AppCompatSpinner spReminderInterval;

  @NonNull
  public final ShadowLayout startButtonShadow;

  @NonNull
  public final AppCompatTextView startDateText;

  @NonNull
  public final AppCompatTextView stockHintText;

  @NonNull
  public final AppCompatTextView textAddImage;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Last value passed to setReminderPojo; it is null until one is set, and getReminderPojo hands
   * back this same reference.
   */
  @Bindable
  protected MedicationRemPojo mReminderPojo;

  /**
   * Only subclasses construct this; each view argument must already be resolved from the layout,
   * and _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  protected ActivityAddMedicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addNewImage, AppCompatImageView addNewImageDummy,
      AppCompatImageView backArrow, View barrierStart, AppCompatImageView deleteMedication,
      LinearLayout dynamicImageView, HorizontalScrollView dynamicLinearView,
      AppCompatTextView endDateText, AppCompatEditText etMedication, AppCompatEditText etStockSet,
      AppCompatTextView medicationText, AppCompatTextView reminderInterval,
      AppCompatTextView reminderText, LinearLayout reminderTimeDynamicLayout,
      AppCompatTextView saveMedication, AppCompatTextView setEndDate,
      AppCompatTextView setStartDate, AppCompatSpinner spReminderInterval,
      ShadowLayout startButtonShadow, AppCompatTextView startDateText,
      AppCompatTextView stockHintText, AppCompatTextView textAddImage, AppCompatTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewImage = addNewImage;
    this.addNewImageDummy = addNewImageDummy;
    this.backArrow = backArrow;
    this.barrierStart = barrierStart;
    this.deleteMedication = deleteMedication;
    this.dynamicImageView = dynamicImageView;
    this.dynamicLinearView = dynamicLinearView;
    this.endDateText = endDateText;
    this.etMedication = etMedication;
    this.etStockSet = etStockSet;
    this.medicationText = medicationText;
    this.reminderInterval = reminderInterval;
    this.reminderText = reminderText;
    this.reminderTimeDynamicLayout = reminderTimeDynamicLayout;
    this.saveMedication = saveMedication;
    this.setEndDate = setEndDate;
    this.setStartDate = setStartDate;
    this.spReminderInterval = spReminderInterval;
    this.startButtonShadow = startButtonShadow;
    this.startDateText = startDateText;
    this.stockHintText = stockHintText;
    this.textAddImage = textAddImage;
    this.titleTxt = titleTxt;
  }

  /**
   * Subclasses store the pojo and schedule a refresh of the views that show its fields; null is
   * accepted.
   */
  public abstract void setReminderPojo(@Nullable MedicationRemPojo reminderPojo);

  @Nullable
  public MedicationRemPojo getReminderPojo() {
    return mReminderPojo;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAddMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant for callers that pass their own component; inflateInternal does the inflation against
   * the add-medication layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityAddMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMedicationBinding>inflateInternal(inflater, R.layout.activity_add_medication, root, attachToRoot, component);
  }

  /**
   * No parent is given here, so the returned root view is unattached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityAddMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMedicationBinding>inflateInternal(inflater, R.layout.activity_add_medication, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_add_medication rather than inflating
   * a new one.
   */
  public static ActivityAddMedicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the base class can build the matching binding, then casts the result
   * to this type.
   */
  @Deprecated
  public static ActivityAddMedicationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddMedicationBinding)bind(component, view, R.layout.activity_add_medication);
  }
}

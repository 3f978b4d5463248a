/*
 * Declares the data-binding holder for a reminder item. It holds four views plus two bindable
 * variables: the MedicationRemPojo being shown and a PillItemClickListener. The setters are
 * abstract; the implementing subclass stores the value, marks it dirty and schedules a binding
 * pass. The getters return the stored field. The static factories inflate
 * R.layout.my_reminder_items or bind an existing view, passing the default component unless one is
 * supplied.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;
import com.garlelio.hrm.listener.PillItemClickListener;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;

public abstract class MyReminderItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView medicationStartEndDate;

  @NonNull
  public final AppCompatTextView medicationTitle;

  @NonNull
  public final AppCompatImageView pillImage;

  @NonNull
  public final CardView pillImageCard;

  @Bindable
  protected MedicationRemPojo mPojoData;

  /**
   * Tied to BR.listener. The implementation reads it when a click arrives, not when bindings run.
   */
  @Bindable
  protected PillItemClickListener mListener;

  /**
   * Views arrive from the subclass already cast. _localFieldCount sizes the library's
   * observable-field tracking.
   */
  protected MyReminderItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView medicationStartEndDate, AppCompatTextView medicationTitle,
      AppCompatImageView pillImage, CardView pillImageCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medicationStartEndDate = medicationStartEndDate;
    this.medicationTitle = medicationTitle;
    this.pillImage = pillImage;
    this.pillImageCard = pillImageCard;
  }

  /**
   * Implementations must store the value and request a rebind. The views update on the next
   * binding pass, not inside this call.
   */
  public abstract void setPojoData(@Nullable MedicationRemPojo pojoData);

  @Nullable
  public MedicationRemPojo getPojoData() {
    return mPojoData;
  }

  public abstract void setListener(@Nullable PillItemClickListener listener);

  @Nullable
  public PillItemClickListener getListener() {
    // Null unless set, in which case clicks on the item are ignored by the implementation.
    return mListener;
  }

  @NonNull
  public static MyReminderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyReminderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the implementation class from R.layout.my_reminder_items and performs any
    // attach to root.
    return ViewDataBinding.<MyReminderItemsBinding>inflateInternal(inflater, R.layout.my_reminder_items, root, attachToRoot, component);
  }

  @NonNull
  public static MyReminderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyReminderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyReminderItemsBinding>inflateInternal(inflater, R.layout.my_reminder_items, null, false, component);
  }

  @NonNull
  public static MyReminderItemsBinding bind(@NonNull View view) {
    // The view should be the root inflated from this layout for the lookup by layout id to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyReminderItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because this layout id maps to this class's implementation.
    return (MyReminderItemsBinding)bind(component, view, R.layout.my_reminder_items);
  }
}

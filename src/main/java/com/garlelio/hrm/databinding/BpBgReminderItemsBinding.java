/*
 * Abstract data binding for a bp_bg_reminder_items list row. It holds two bindable variables, the
 * row's BpBgRemPojo and a click listener, plus two text views. The setters are abstract so the
 * subclass can set dirty bits and schedule a rebind. The getters read the protected fields
 * directly. The static inflate and bind overloads route through the base class with this layout
 * id, using the default component when none is given.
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
import com.garlelio.hrm.listener.BpBgItemClickListener;
import com.garlelio.hrm.pojoclasses.BpBgRemPojo;

public abstract class BpBgReminderItemsBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter; getPojoData returns null until it is set.
   */
  @Bindable
  protected BpBgRemPojo mPojoData;

  /**
   * Read at click time by the subclass, so a change takes effect on the next click.
   */
  @Bindable
  protected BpBgItemClickListener mListener;

  @NonNull
  public final AppCompatTextView medicationStartEndDate;

  @NonNull
  public final AppCompatTextView medicationTitle;

  /**
   * The two text views arrive already resolved from the subclass; _localFieldCount is passed
   * through to the base class.
   */
  protected BpBgReminderItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView medicationStartEndDate, AppCompatTextView medicationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medicationStartEndDate = medicationStartEndDate;
    this.medicationTitle = medicationTitle;
  }

  /**
   * Implementations must mark the binding dirty, or the row's texts will not update.
   */
  public abstract void setPojoData(@Nullable BpBgRemPojo pojoData);

  public BpBgRemPojo getPojoData() {
    return mPojoData;
  }

  public abstract void setListener(@Nullable BpBgItemClickListener listener);

  public BpBgItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static BpBgReminderItemsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BpBgReminderItemsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // When attachToRoot is true, the row is added to root, so root must not be null.
    return ViewDataBinding.<BpBgReminderItemsBinding>inflateInternal(inflater, R.layout.bp_bg_reminder_items, root, attachToRoot, component);
  }

  @NonNull
  public static BpBgReminderItemsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BpBgReminderItemsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent, so the caller adds the root view, for example as a list item.
    return ViewDataBinding.<BpBgReminderItemsBinding>inflateInternal(inflater, R.layout.bp_bg_reminder_items, null, false, component);
  }

  public static BpBgReminderItemsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BpBgReminderItemsBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from bp_bg_reminder_items.
    return (BpBgReminderItemsBinding)bind(component, view, R.layout.bp_bg_reminder_items);
  }
}

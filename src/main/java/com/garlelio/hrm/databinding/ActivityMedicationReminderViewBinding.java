/*
 * Typed handle for R.layout.activity_medication_reminder_view, holding fourteen final view
 * references and one bindable MedicationRemPojo variable. A subclass passes the views in through
 * the constructor and supplies the body of setReminderPojo. getReminderPojo returns mReminderPojo,
 * which is null until something assigns it. Static inflate and bind methods create the binding
 * through ViewDataBinding, with the short overloads filling in DataBindingUtil's default
 * component.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

public abstract class ActivityMedicationReminderViewBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.gms.ads.AdView adBannerViewReminder;
    @NonNull
    public final android.view.View barrierStart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSkip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnTake;
    @NonNull
    public final android.view.View dView;
    @NonNull
    public final android.widget.LinearLayout dynamicImageView;
    @NonNull
    public final android.widget.HorizontalScrollView dynamicLinearView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView medicationName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView medicationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reminderText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reminderTimeToday;
    @NonNull
    public final com.garlelio.hrm.customviews.ShadowLayout takeButtonShadow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTxt;
    @Bindable
    protected com.garlelio.hrm.pojoclasses.MedicationRemPojo mReminderPojo;

    /**
     * Subclasses must pass their cast slots in this parameter order. Each argument is stored
     * unchanged in the same-named field.
     */
    protected ActivityMedicationReminderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adBannerViewReminder
        , android.view.View barrierStart
        , androidx.appcompat.widget.AppCompatTextView btnSkip
        , androidx.appcompat.widget.AppCompatTextView btnTake
        , android.view.View dView
        , android.widget.LinearLayout dynamicImageView
        , android.widget.HorizontalScrollView dynamicLinearView
        , androidx.appcompat.widget.AppCompatTextView medicationName
        , androidx.appcompat.widget.AppCompatTextView medicationText
        , androidx.appcompat.widget.AppCompatTextView reminderText
        , androidx.appcompat.widget.AppCompatTextView reminderTimeToday
        , com.garlelio.hrm.customviews.ShadowLayout takeButtonShadow
        , androidx.appcompat.widget.AppCompatTextView textImage
        , androidx.appcompat.widget.AppCompatTextView titleTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBannerViewReminder = adBannerViewReminder;
        this.barrierStart = barrierStart;
        this.btnSkip = btnSkip;
        this.btnTake = btnTake;
        this.dView = dView;
        this.dynamicImageView = dynamicImageView;
        this.dynamicLinearView = dynamicLinearView;
        this.medicationName = medicationName;
        this.medicationText = medicationText;
        this.reminderText = reminderText;
        this.reminderTimeToday = reminderTimeToday;
        this.takeButtonShadow = takeButtonShadow;
        this.textImage = textImage;
        this.titleTxt = titleTxt;
    }
    /**
     * Only declared here. Whether the bound views update after a call depends entirely on the
     * subclass implementation.
     */
    public abstract void setReminderPojo(@Nullable com.garlelio.hrm.pojoclasses.MedicationRemPojo ReminderPojo);
    @Nullable
    public com.garlelio.hrm.pojoclasses.MedicationRemPojo getReminderPojo() {
        return mReminderPojo;
    }

    @NonNull
    public static ActivityMedicationReminderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated views to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMedicationReminderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMedicationReminderViewBinding>inflateInternal(inflater, R.layout.activity_medication_reminder_view, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMedicationReminderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMedicationReminderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attach, the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityMedicationReminderViewBinding>inflateInternal(inflater, R.layout.activity_medication_reminder_view, null, false, component);
    }
    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static ActivityMedicationReminderViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMedicationReminderViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning the binding created for
        // R.layout.activity_medication_reminder_view.
        return (ActivityMedicationReminderViewBinding)bind(component, view, R.layout.activity_medication_reminder_view);
    }
}

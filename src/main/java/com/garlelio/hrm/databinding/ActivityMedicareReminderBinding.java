/*
 * Typed handle for R.layout.activity_medicare_reminder, exposing five final view references that a
 * subclass constructor sets. Static inflate and bind methods build a binding or attach one to an
 * existing view. The short overloads fill in DataBindingUtil's default component and defer to the
 * deprecated ones, which call into ViewDataBinding.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

public abstract class ActivityMedicareReminderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddMedication;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMedication;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTxt;

    /**
     * Each argument lands in the same-named field, so the subclass must cast its array slots in
     * this exact order.
     */
    protected ActivityMedicareReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backArrow
        , androidx.appcompat.widget.AppCompatTextView emptyText
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAddMedication
        , androidx.recyclerview.widget.RecyclerView rvMedication
        , androidx.appcompat.widget.AppCompatTextView titleTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.emptyText = emptyText;
        this.fabAddMedication = fabAddMedication;
        this.rvMedication = rvMedication;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static ActivityMedicareReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot decides whether the inflated views are
        // added to root or only get layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMedicareReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMedicareReminderBinding>inflateInternal(inflater, R.layout.activity_medicare_reminder, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMedicareReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMedicareReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root itself.
        return ViewDataBinding.<ActivityMedicareReminderBinding>inflateInternal(inflater, R.layout.activity_medicare_reminder, null, false, component);
    }
    /**
     * Attaches to an already inflated activity_medicare_reminder view instead of creating one.
     */
    public static ActivityMedicareReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMedicareReminderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes bind returns the binding made for this layout id.
        return (ActivityMedicareReminderBinding)bind(component, view, R.layout.activity_medicare_reminder);
    }
}

/*
 * Declares the settings layout's views as public final fields and offers static entry points that
 * either inflate the layout or wrap a view that is already inflated. Every inflate path ends in
 * ViewDataBinding.inflateInternal, and every bind path ends in ViewDataBinding.bind, with
 * R.layout.frg_setting; the registered mapper picks the concrete binding class from that layout
 * id. The forms taking no component pass DataBindingUtil.getDefaultComponent(). The fields are set
 * only by the protected constructor, which a subclass calls with views it has already found, so
 * they never change after construction.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.ShadowLayout;
import com.garlelio.hrm.customviews.SwitchView;

/**
 * Binding for frg_setting with eighteen views and no bindable variables: the settings list
 * and the preferences page with its three switches.
 */
public abstract class FrgSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appPreferences;

  @NonNull
  public final SwitchView beepNotification;

  @NonNull
  public final AppCompatTextView bloodGlucoseReminder;

  @NonNull
  public final AppCompatTextView bloodPressureReminder;

  @NonNull
  public final AppCompatTextView calmDown;

  @NonNull
  public final AppCompatTextView dailyReminder;

  @NonNull
  public final RelativeLayout goPremiumLayout;

  @NonNull
  public final ShadowLayout goPremiumShadowLayout;

  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final AppCompatTextView medicationReminder;

  @NonNull
  public final AppCompatTextView neckApp;

  @NonNull
  public final LinearLayout preferenceLayout;

  @NonNull
  public final AppCompatTextView rateUs;

  @NonNull
  public final NestedScrollView settingContainer;

  @NonNull
  public final SwitchView stopNotification;

  @NonNull
  public final SwitchView switchConnectGoogleFit;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView versionCode;

  /**
   * _localFieldCount is the number of observed fields. The implementation passes 0.
   */
  protected FrgSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appPreferences, SwitchView beepNotification,
      AppCompatTextView bloodGlucoseReminder, AppCompatTextView bloodPressureReminder,
      AppCompatTextView calmDown, AppCompatTextView dailyReminder, RelativeLayout goPremiumLayout,
      ShadowLayout goPremiumShadowLayout, AppCompatTextView help,
      AppCompatTextView medicationReminder, AppCompatTextView neckApp,
      LinearLayout preferenceLayout, AppCompatTextView rateUs, NestedScrollView settingContainer,
      SwitchView stopNotification, SwitchView switchConnectGoogleFit, AppCompatTextView userName,
      AppCompatTextView versionCode) {
    // The base class takes the component, root and observed-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appPreferences = appPreferences;
    this.beepNotification = beepNotification;
    this.bloodGlucoseReminder = bloodGlucoseReminder;
    this.bloodPressureReminder = bloodPressureReminder;
    this.calmDown = calmDown;
    this.dailyReminder = dailyReminder;
    this.goPremiumLayout = goPremiumLayout;
    this.goPremiumShadowLayout = goPremiumShadowLayout;
    this.help = help;
    this.medicationReminder = medicationReminder;
    this.neckApp = neckApp;
    this.preferenceLayout = preferenceLayout;
    this.rateUs = rateUs;
    this.settingContainer = settingContainer;
    this.stopNotification = stopNotification;
    this.switchConnectGoogleFit = switchConnectGoogleFit;
    this.userName = userName;
    this.versionCode = versionCode;
  }

  @NonNull
  public static FrgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. When attachToRoot is true
    // the inflated layout is added to root; when false, root only supplies layout parameters for
    // the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the mapper builds for it; the type argument
    // fixes the return type.
    return ViewDataBinding.<FrgSettingBinding>inflateInternal(inflater, R.layout.frg_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FrgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parentless form above, but with the component supplied by the caller.
    return ViewDataBinding.<FrgSettingBinding>inflateInternal(inflater, R.layout.frg_setting, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it builds the binding around that view without
   * inflating again.
   */
  public static FrgSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FrgSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast; the layout id
    // passed here decides which binding the mapper creates.
    return (FrgSettingBinding)bind(component, view, R.layout.frg_setting);
  }
}

/*
 * Holds typed, final references to every view of the activity_calm_down layout and one bindable
 * Boolean, isStartTimer. The inflate methods build the view tree from that layout and bind wraps
 * one that already exists. The caller drives the views through the public fields and reports the
 * timer flag through setIsStartTimer, whose subclass decides which views react to it. The
 * constructor only stores its arguments, so the binding keeps pointing at the views it was created
 * with.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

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

public abstract class ActivityCalmDownBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final View barrierStart;

  @NonNull
  public final AppCompatTextView breathText;

  @NonNull
  public final AppCompatImageView layer1;

  @NonNull
  public final AppCompatImageView layer2;

  @NonNull
  public final AppCompatImageView layer3;

  @NonNull
  public final AppCompatImageView layerHeart;

  @NonNull
  public final AppCompatTextView minuteText;

  @NonNull
  public final AppCompatTextView minutesInterval;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShadowLayout progressBarShadow;

  @NonNull
  public final AppCompatSpinner spMinuteInterval;

  @NonNull
  public final AppCompatTextView startButton;

  @NonNull
  public final ShadowLayout startButtonShadow;

  @NonNull
  public final AppCompatTextView stopButton;

  @NonNull
  public final ShadowLayout stopButtonShadow;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * A boxed Boolean, so it can be null as well as true or false; it holds the last value given to
   * setIsStartTimer.
   */
  @Bindable
  protected Boolean mIsStartTimer;

  /**
   * Subclasses pass views already found in the layout; the order of the arguments fixes which
   * field each one lands in.
   */
  protected ActivityCalmDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, AppCompatImageView backArrow, View barrierStart,
      AppCompatTextView breathText, AppCompatImageView layer1, AppCompatImageView layer2,
      AppCompatImageView layer3, AppCompatImageView layerHeart, AppCompatTextView minuteText,
      AppCompatTextView minutesInterval, ProgressBar progressBar, ShadowLayout progressBarShadow,
      AppCompatSpinner spMinuteInterval, AppCompatTextView startButton,
      ShadowLayout startButtonShadow, AppCompatTextView stopButton, ShadowLayout stopButtonShadow,
      AppCompatTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.backArrow = backArrow;
    this.barrierStart = barrierStart;
    this.breathText = breathText;
    this.layer1 = layer1;
    this.layer2 = layer2;
    this.layer3 = layer3;
    this.layerHeart = layerHeart;
    this.minuteText = minuteText;
    this.minutesInterval = minutesInterval;
    this.progressBar = progressBar;
    this.progressBarShadow = progressBarShadow;
    this.spMinuteInterval = spMinuteInterval;
    this.startButton = startButton;
    this.startButtonShadow = startButtonShadow;
    this.stopButton = stopButton;
    this.stopButtonShadow = stopButtonShadow;
    this.titleTxt = titleTxt;
  }

  /**
   * Subclasses store the flag and update the bound views; null is accepted.
   */
  public abstract void setIsStartTimer(@Nullable Boolean isStartTimer);

  @Nullable
  public Boolean getIsStartTimer() {
    return mIsStartTimer;
  }

  /**
   * Default component; with attachToRoot false the root only provides layout parameters.
   */
  @NonNull
  public static ActivityCalmDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; inflateInternal inflates activity_calm_down with it.
   */
  @NonNull
  @Deprecated
  public static ActivityCalmDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalmDownBinding>inflateInternal(inflater, R.layout.activity_calm_down, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back unattached.
   */
  @NonNull
  public static ActivityCalmDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalmDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCalmDownBinding>inflateInternal(inflater, R.layout.activity_calm_down, null, false, component);
  }

  /**
   * Wraps an already inflated activity_calm_down view tree instead of creating a new one.
   */
  public static ActivityCalmDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to the base bind and casts the result to this type.
   */
  @Deprecated
  public static ActivityCalmDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCalmDownBinding)bind(component, view, R.layout.activity_calm_down);
  }
}

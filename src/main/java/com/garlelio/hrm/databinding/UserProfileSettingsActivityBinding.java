/*
 * Holds typed references to the views of the user_profile_settings_activity layout and offers
 * static factories that create or attach a binding for it. Each inflate or bind variant without a
 * component argument fetches DataBindingUtil's default component and delegates to the variant that
 * takes one. That variant calls into ViewDataBinding, which builds the concrete binding for this
 * layout. The view fields are final and set once in the protected constructor, so a subclass must
 * locate every view before calling it.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.CustomCircleImageView;

public abstract class UserProfileSettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final AppCompatTextView saveProf;

  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView userDOBEt;

  @NonNull
  public final AppCompatEditText userEmailEt;

  @NonNull
  public final AppCompatEditText userHeightEt;

  @NonNull
  public final CustomCircleImageView userImage;

  @NonNull
  public final AppCompatEditText userNameEt;

  @NonNull
  public final AppCompatEditText userWeightEt;

  /**
   * Each view argument is stored as given, so a subclass must pass the views in exactly this
   * parameter order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected UserProfileSettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backArrow, AppCompatTextView saveProf,
      AppCompatTextView titleTxt, RelativeLayout toolbar, AppCompatTextView userDOBEt,
      AppCompatEditText userEmailEt, AppCompatEditText userHeightEt, CustomCircleImageView userImage,
      AppCompatEditText userNameEt, AppCompatEditText userWeightEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.saveProf = saveProf;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
    this.userDOBEt = userDOBEt;
    this.userEmailEt = userEmailEt;
    this.userHeightEt = userHeightEt;
    this.userImage = userImage;
    this.userNameEt = userNameEt;
    this.userWeightEt = userWeightEt;
  }

  @NonNull
  public static UserProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Unlike the four-argument form, this one requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the profile settings layout resource with root as parent and the given component,
    // typed to this class. The hierarchy is attached to root only when attachToRoot is true.
    return ViewDataBinding.<UserProfileSettingsActivityBinding>inflateInternal(inflater, R.layout.user_profile_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component variant, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false for attachToRoot give a detached hierarchy, so the caller must add the
    // binding's root view to a parent itself.
    return ViewDataBinding.<UserProfileSettingsActivityBinding>inflateInternal(inflater, R.layout.user_profile_settings_activity, null, false, component);
  }

  public static UserProfileSettingsActivityBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileSettingsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's resource id.
    return (UserProfileSettingsActivityBinding)bind(component, view, R.layout.user_profile_settings_activity);
  }
}

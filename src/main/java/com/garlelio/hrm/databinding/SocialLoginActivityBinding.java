/*
 * Typed access to the social_login_activity layout's two text views, loginFacebook and
 * loginGoogle. The layout has no bindable variables, so a binding only inflates or wraps the
 * layout and exposes these fields. Each overload ends in inflateInternal or in the base bind with
 * R.layout.social_login_activity, passing the app's default component when the caller gives none.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

/**
 * Binding for social_login_activity with two views and no bindable variables.
 */
public abstract class SocialLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView loginFacebook;

  @NonNull
  public final AppCompatTextView loginGoogle;

  protected SocialLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView loginFacebook, AppCompatTextView loginGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set once, so the views a caller reads from a binding never change
    // after construction.
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
  }

  @NonNull
  public static SocialLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the Object-typed overload; that component is null when none
    // has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SocialLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates social_login_activity, and the binding created for that layout
    // comes back typed as this class.
    return ViewDataBinding.<SocialLoginActivityBinding>inflateInternal(inflater, R.layout.social_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SocialLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SocialLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached and without container
    // layout parameters, so the caller decides where it goes.
    return ViewDataBinding.<SocialLoginActivityBinding>inflateInternal(inflater, R.layout.social_login_activity, null, false, component);
  }

  public static SocialLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SocialLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for the view. The cast narrows the base result to
    // this class.
    return (SocialLoginActivityBinding)bind(component, view, R.layout.social_login_activity);
  }
}

/*
 * Declares the typed handle for R.layout.activity_main. It holds twelve final view references that
 * a subclass supplies through the constructor, plus static factories that inflate or bind that
 * layout. The inflate and bind variants without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, and those call into ViewDataBinding. No bindable
 * variable is declared, so callers work only with the view fields.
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

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adViewBottomContainer;
    @NonNull
    public final android.widget.FrameLayout adViewTopContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView calmIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView goPremiumHome;
    @NonNull
    public final com.garlelio.hrm.customviews.ShadowLayout goPremiumShadow;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView navigation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView premiumIcon;
    @NonNull
    public final android.view.SurfaceView preview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTxt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    @NonNull
    public final com.garlelio.hrm.customviews.CustomViewPager viewPager;

    /**
     * Each argument is assigned to the field of the same name. The subclass must therefore cast
     * its array slots in exactly this parameter order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adViewBottomContainer
        , android.widget.FrameLayout adViewTopContainer
        , androidx.appcompat.widget.AppCompatImageView calmIcon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView goPremiumHome
        , com.garlelio.hrm.customviews.ShadowLayout goPremiumShadow
        , com.google.android.material.bottomnavigation.BottomNavigationView navigation
        , androidx.appcompat.widget.AppCompatImageView premiumIcon
        , android.view.SurfaceView preview
        , androidx.appcompat.widget.AppCompatTextView titleTxt
        , androidx.constraintlayout.widget.ConstraintLayout toolbar
        , com.garlelio.hrm.customviews.CustomViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewBottomContainer = adViewBottomContainer;
        this.adViewTopContainer = adViewTopContainer;
        this.calmIcon = calmIcon;
        this.container = container;
        this.goPremiumHome = goPremiumHome;
        this.goPremiumShadow = goPremiumShadow;
        this.navigation = navigation;
        this.premiumIcon = premiumIcon;
        this.preview = preview;
        this.titleTxt = titleTxt;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_main and returns the binding for its root.
        // The type parameter fixes the returned type.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned hierarchy is detached and the caller must
        // attach it.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    /**
     * Binds a view that already exists for activity_main instead of inflating a new one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning the binding registered for R.layout.activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}

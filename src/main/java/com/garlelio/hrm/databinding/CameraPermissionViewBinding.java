/*
 * Gives typed, non-null references to the views of the camera_permission_view layout: a
 * ConstraintLayout root and eight children found by id. Both inflate overloads build the view tree
 * detached, optionally add it to a parent, and hand the root to bind. bind looks up each child in
 * a fixed order and calls the private constructor only once every lookup has succeeded, so a built
 * binding never holds a null view. Otherwise it throws, naming the first missing id.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.ShadowLayout;

public final class CameraPermissionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allowButton;

  @NonNull
  public final ShadowLayout allowButtonShadow;

  @NonNull
  public final ShadowLayout icon;

  @NonNull
  public final AppCompatImageView leftWave;

  @NonNull
  public final AppCompatTextView permissionMsg;

  @NonNull
  public final AppCompatTextView permissionTitle;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatImageView rightWave;

  private CameraPermissionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allowButton, @NonNull ShadowLayout allowButtonShadow,
      @NonNull ShadowLayout icon, @NonNull AppCompatImageView leftWave,
      @NonNull AppCompatTextView permissionMsg, @NonNull AppCompatTextView permissionTitle,
      @NonNull AppCompatImageView phoneIcon, @NonNull AppCompatImageView rightWave) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.allowButtonShadow = allowButtonShadow;
    this.icon = icon;
    this.leftWave = leftWave;
    this.permissionMsg = permissionMsg;
    this.permissionTitle = permissionTitle;
    this.phoneIcon = phoneIcon;
    this.rightWave = rightWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and the inflater has no parent to build its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root rather than the
    // parent. The parent is still passed so the root's layout params are made for it, and
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.camera_permission_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPermissionViewBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out with its id for the error message.
    int id;
    missingId: {
      id = R.id.allowButton;
      // findViewById searches the whole subtree under rootView. If the view with this id is of
      // another type, the cast throws ClassCastException instead of breaking out.
      AppCompatTextView allowButton = (AppCompatTextView) rootView.findViewById(id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.allowButtonShadow;
      ShadowLayout allowButtonShadow = (ShadowLayout) rootView.findViewById(id);
      if (allowButtonShadow == null) {
        break missingId;
      }

      id = R.id.icon;
      ShadowLayout icon = (ShadowLayout) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first gap is reported: if both leftWave and
      // rightWave are absent, the error names leftWave.
      id = R.id.leftWave;
      AppCompatImageView leftWave = (AppCompatImageView) rootView.findViewById(id);
      if (leftWave == null) {
        break missingId;
      }

      id = R.id.permissionMsg;
      AppCompatTextView permissionMsg = (AppCompatTextView) rootView.findViewById(id);
      if (permissionMsg == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      AppCompatTextView permissionTitle = (AppCompatTextView) rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      // The id name here is phone_icon_, unlike the field phoneIcon, so a rename in the layout
      // must be matched on this line.
      id = R.id.phone_icon_;
      AppCompatImageView phoneIcon = (AppCompatImageView) rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.rightWave;
      AppCompatImageView rightWave = (AppCompatImageView) rootView.findViewById(id);
      if (rightWave == null) {
        break missingId;
      }

      // rootView itself is cast, so bind throws ClassCastException when given a root that is not a
      // ConstraintLayout.
      return new CameraPermissionViewBinding((ConstraintLayout) rootView, allowButton,
          allowButtonShadow, icon, leftWave, permissionMsg, permissionTitle, phoneIcon, rightWave);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

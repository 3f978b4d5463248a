/*
 * Wraps a recent-tag item view and gives typed access to its root, its icon and its text.
 * tagSelection is not looked up; it is the root view itself.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garlelio.hrm.R;

public final class RecentTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconTag;

  @NonNull
  public final RelativeLayout tagSelection;

  @NonNull
  public final AppCompatTextView textTag;

  private RecentTagItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView iconTag,
      @NonNull RelativeLayout tagSelection, @NonNull AppCompatTextView textTag) {
    this.rootView = rootView;
    this.iconTag = iconTag;
    this.tagSelection = tagSelection;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. When attachToParent is true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_tag_item_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTagItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, so the error below names whichever view was missing,
    // checking iconTag_ before textTag_.
    missingId: {
      id = R.id.iconTag_;
      AppCompatImageView iconTag = (AppCompatImageView) rootView.findViewById(id);
      if (iconTag == null) {
        break missingId;
      }

      // tagSelection and rootView are the same object, so code using either one refers to the root
      // RelativeLayout.
      RelativeLayout tagSelection = (RelativeLayout) rootView;

      id = R.id.textTag_;
      AppCompatTextView textTag = (AppCompatTextView) rootView.findViewById(id);
      if (textTag == null) {
        break missingId;
      }

      return new RecentTagItemBinding((RelativeLayout) rootView, iconTag, tagSelection, textTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when a required child is absent, using the resource name resolved from the root's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

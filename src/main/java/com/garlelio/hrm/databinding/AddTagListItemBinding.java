/*
 * View binding for add_tag_list_item, a RelativeLayout row that holds an icon and a text. inflate
 * never attaches during inflation and adds the root to the parent afterwards only on request. bind
 * then resolves the views in order: icon first, then text. It reports the first one that is
 * missing.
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

public final class AddTagListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconTag;

  @NonNull
  public final RelativeLayout tagSelection;

  @NonNull
  public final AppCompatTextView textTag;

  private AddTagListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconTag, @NonNull RelativeLayout tagSelection,
      @NonNull AppCompatTextView textTag) {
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
  public static AddTagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_tag_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTagListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a failure message names the view that was not found.
      id = R.id.iconTag_;
      AppCompatImageView iconTag = (AppCompatImageView) rootView.findViewById(id);
      if (iconTag == null) {
        break missingId;
      }

      // tagSelection is the root itself, so this step cannot fail, and tagSelection and getRoot
      // return the same object.
      RelativeLayout tagSelection = (RelativeLayout) rootView;

      id = R.id.textTag_;
      AppCompatTextView textTag = (AppCompatTextView) rootView.findViewById(id);
      if (textTag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new AddTagListItemBinding((RelativeLayout) rootView, iconTag, tagSelection, textTag);
    }
    // Builds the error message from the id left by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

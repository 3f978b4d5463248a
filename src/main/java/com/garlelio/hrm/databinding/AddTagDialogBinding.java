/*
 * View binding for add_tag_dialog, a LinearLayout root that holds one required edit text. inflate
 * always inflates without attaching, then adds the root to the parent itself if asked. bind looks
 * up the edit text and throws a NullPointerException naming the id when the view is missing.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.garlelio.hrm.R;

public final class AddTagDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText tagEditText;

  private AddTagDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText tagEditText) {
    this.rootView = rootView;
    this.tagEditText = tagEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attach is false, so bind always receives the layout's own
    // root. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.add_tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTagDialogBinding bind(@NonNull View rootView) {
    int id;
    // break leaves this labeled block with id still holding the id that was not found.
    missingId: {
      id = R.id.tagEditText;
      AppCompatEditText tagEditText = (AppCompatEditText) rootView.findViewById(id);
      if (tagEditText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new AddTagDialogBinding((LinearLayout) rootView, tagEditText);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

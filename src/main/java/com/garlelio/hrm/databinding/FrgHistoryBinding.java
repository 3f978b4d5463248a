/*
 * Gives typed access to the frg_history layout: its RelativeLayout root, exposed both through
 * getRoot and as fragmentContainer, and one ListView found by id. inflate builds the tree
 * detached, optionally adds it to the parent, and passes the root to bind.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlelio.hrm.R;

public final class FrgHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ListView lv;

  private FrgHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContainer, @NonNull ListView lv) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.lv = lv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.frg_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHistoryBinding bind(@NonNull View rootView) {
    // The root view itself serves as the fragment container.
    int id;
    missingId: {
      // Casting the view passed in throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      id = R.id.lv;
      ListView lv = (ListView) rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      return new FrgHistoryBinding((RelativeLayout) rootView, fragmentContainer, lv);
    }
    // Only lv can be missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

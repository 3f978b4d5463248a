/*
 * Holds typed references to a list footer row: its root LinearLayout, the changeToGraph button and
 * the tags text view, each looked up once by id.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garlelio.hrm.R;

public final class RowListviewGraphFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton changeToGraph;

  @NonNull
  public final AppCompatTextView tags;

  private RowListviewGraphFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton changeToGraph, @NonNull AppCompatTextView tags) {
    this.rootView = rootView;
    this.changeToGraph = changeToGraph;
    this.tags = tags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListviewGraphFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached footer that has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListviewGraphFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters. The view is
    // added only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_listview_graph_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListviewGraphFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a miss id names the absent view; changeToGraph is
    // checked before tags.
    missingId: {
      id = R.id.changeToGraph;
      AppCompatButton changeToGraph = (AppCompatButton) rootView.findViewById(id);
      if (changeToGraph == null) {
        break missingId;
      }

      id = R.id.tags;
      AppCompatTextView tags = (AppCompatTextView) rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast.
      return new RowListviewGraphFooterBinding((LinearLayout) rootView, changeToGraph, tags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name rather than by its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

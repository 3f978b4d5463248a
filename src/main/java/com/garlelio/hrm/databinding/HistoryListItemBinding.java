/*
 * Binds a history list row's layout to its three text views, which show the average, the tags and
 * the time. inflate creates the row from R.layout.history_list_item_, attaches it only on request,
 * and then calls bind. bind looks the views up by id and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garlelio.hrm.R;

public final class HistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView hartBeatAvg;

  @NonNull
  public final AppCompatTextView hartBeatTags;

  @NonNull
  public final AppCompatTextView hartBeatTime;

  private HistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView hartBeatAvg, @NonNull AppCompatTextView hartBeatTags,
      @NonNull AppCompatTextView hartBeatTime) {
    this.rootView = rootView;
    this.hartBeatAvg = hartBeatAvg;
    this.hartBeatTags = hartBeatTags;
    this.hartBeatTime = hartBeatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout params from the XML are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so root is the row itself. When attachToParent is true,
    // a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.history_list_item_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so it can be named in the exception.
    int id;
    // Lookups run in field order: avg, then tags, then time. When several ids are missing, only
    // the first one reached is named; for example, a row lacking both hartBeatTags_ and
    // hartBeatTime_ reports hartBeatTags_.
    missingId: {
      id = R.id.hartBeatAvg_;
      AppCompatTextView hartBeatAvg = (AppCompatTextView) rootView.findViewById(id);
      if (hartBeatAvg == null) {
        break missingId;
      }

      id = R.id.hartBeatTags_;
      AppCompatTextView hartBeatTags = (AppCompatTextView) rootView.findViewById(id);
      if (hartBeatTags == null) {
        break missingId;
      }

      id = R.id.hartBeatTime_;
      AppCompatTextView hartBeatTime = (AppCompatTextView) rootView.findViewById(id);
      if (hartBeatTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching the type getRoot declares.
      return new HistoryListItemBinding((LinearLayout) rootView, hartBeatAvg, hartBeatTags,
          hartBeatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

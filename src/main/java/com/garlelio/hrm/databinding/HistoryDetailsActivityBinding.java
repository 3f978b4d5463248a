/*
 * Binds the history details screen's layout to typed references for its child views. Inflation
 * builds the tree from R.layout.history_details_activity, optionally adds it to a parent, and
 * passes the root to bind. bind looks up eight views by id and builds a binding that holds them
 * along with the root. If any id is absent, bind throws before a binding exists, so every field of
 * a built instance is non-null. Callers reach the chart, the texts, the rate container and the
 * toolbar through the public final fields instead of calling findViewById themselves.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.garlelio.hrm.R;

public final class HistoryDetailsActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the view it is given to LinearLayout, the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addNewTags;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final LineChart chartHistory;

  @NonNull
  public final AppCompatTextView dateMeasure;

  @NonNull
  public final LinearLayout dynamicHRates;

  @NonNull
  public final AppCompatTextView hbTagText;

  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded.
   */
  private HistoryDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addNewTags, @NonNull AppCompatImageView backArrow,
      @NonNull LineChart chartHistory, @NonNull AppCompatTextView dateMeasure,
      @NonNull LinearLayout dynamicHRates, @NonNull AppCompatTextView hbTagText,
      @NonNull AppCompatTextView titleTxt, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.addNewTags = addNewTags;
    this.backArrow = backArrow;
    this.chartHistory = chartHistory;
    this.dateMeasure = dateMeasure;
    this.dynamicHRates = dynamicHRates;
    this.hbTagText = hbTagText;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the layout root rather than the parent.
    // Attaching happens below only on request, and then parent must be non-null for addView.
    View root = inflater.inflate(R.layout.history_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDetailsActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so it can be named in the exception.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id just
    // searched. For example, if backArrow_ is absent, addNewTags is found, id becomes
    // R.id.backArrow_, and the break reports that name.
    missingId: {
      id = R.id.addNewTags_;
      AppCompatImageView addNewTags = (AppCompatImageView) rootView.findViewById(id);
      if (addNewTags == null) {
        break missingId;
      }

      id = R.id.backArrow_;
      AppCompatImageView backArrow = (AppCompatImageView) rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.chartHistory;
      LineChart chartHistory = (LineChart) rootView.findViewById(id);
      if (chartHistory == null) {
        break missingId;
      }

      id = R.id.dateMeasure_;
      AppCompatTextView dateMeasure = (AppCompatTextView) rootView.findViewById(id);
      if (dateMeasure == null) {
        break missingId;
      }

      id = R.id.dynamicHRates;
      LinearLayout dynamicHRates = (LinearLayout) rootView.findViewById(id);
      if (dynamicHRates == null) {
        break missingId;
      }

      id = R.id.hbTagText_;
      AppCompatTextView hbTagText = (AppCompatTextView) rootView.findViewById(id);
      if (hbTagText == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView titleTxt = (AppCompatTextView) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. A view whose id matches but whose type
      // differs fails at its cast with ClassCastException, not with the exception below.
      return new HistoryDetailsActivityBinding((LinearLayout) rootView, addNewTags, backArrow,
          chartHistory, dateMeasure, dynamicHRates, hbTagText, titleTxt, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

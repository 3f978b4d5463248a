/*
 * Binds a small layout holding two text views, one for the beat time and one for the beat value.
 * inflate builds it from R.layout.measure_details_layout, attaches it only on request, and calls
 * bind. bind finds each view by id and either returns a binding whose root is a RelativeLayout or
 * throws naming the first missing id.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garlelio.hrm.R;

public final class MeasureDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView beatTime;

  @NonNull
  public final AppCompatTextView hBeat;

  private MeasureDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView beatTime, @NonNull AppCompatTextView hBeat) {
    this.rootView = rootView;
    this.beatTime = beatTime;
    this.hBeat = hBeat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below so that bind always receives the inflated root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.measure_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureDetailsLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so it can be named in the exception.
    int id;
    // beatTime_ is checked before hBeat_, so when both are absent, beatTime_ is the one reported.
    missingId: {
      id = R.id.beatTime_;
      AppCompatTextView beatTime = (AppCompatTextView) rootView.findViewById(id);
      if (beatTime == null) {
        break missingId;
      }

      id = R.id.hBeat_;
      AppCompatTextView hBeat = (AppCompatTextView) rootView.findViewById(id);
      if (hBeat == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout root, which getRoot later returns.
      return new MeasureDetailsLayoutBinding((RelativeLayout) rootView, beatTime, hBeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

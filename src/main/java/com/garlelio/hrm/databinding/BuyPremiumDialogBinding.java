/*
 * View binding for buy_premium_dialog, a LinearLayout holding two required text views for the buy
 * and cancel actions. inflate always inflates unattached and adds the root to the parent only when
 * asked. bind resolves the buy view first, then the cancel view, and throws a NullPointerException
 * naming whichever id is missing first.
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

public final class BuyPremiumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buyAction;

  @NonNull
  public final AppCompatTextView cancelAction;

  private BuyPremiumDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView buyAction, @NonNull AppCompatTextView cancelAction) {
    this.rootView = rootView;
    this.buyAction = buyAction;
    this.cancelAction = cancelAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so bind gets the layout's own root. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.buy_premium_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPremiumDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the error message after the block names the view that
      // failed.
      id = R.id.buy_action;
      AppCompatTextView buyAction = (AppCompatTextView) rootView.findViewById(id);
      if (buyAction == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      AppCompatTextView cancelAction = (AppCompatTextView) rootView.findViewById(id);
      if (cancelAction == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new BuyPremiumDialogBinding((LinearLayout) rootView, buyAction, cancelAction);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

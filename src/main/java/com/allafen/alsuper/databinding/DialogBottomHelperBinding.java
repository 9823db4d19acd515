/*
 * Binds the bottom helper sheet layout, whose root is a RelativeLayout, to typed fields. The
 * inflate overloads build the tree and pass the root to bind. bind uses the root itself for one
 * field and looks up three children by ID. It throws naming the first child that is absent;
 * otherwise the private constructor stores the root and the children.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class DialogBottomHelperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout bottomSheetLl;

  @NonNull
  public final LinearLayout headLl;

  @NonNull
  public final NestedScrollView rateQuestion;

  @NonNull
  public final TextView titleRateTv;

  private DialogBottomHelperBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetLl, @NonNull LinearLayout headLl,
      @NonNull NestedScrollView rateQuestion, @NonNull TextView titleRateTv) {
    this.rootView = rootView;
    this.bottomSheetLl = bottomSheetLl;
    this.headLl = headLl;
    this.rateQuestion = rateQuestion;
    this.titleRateTv = titleRateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, as addView is then called on it; the root is
   * attached before bind can throw.
   */
  @NonNull
  public static DialogBottomHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomHelperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root itself fills this field, so the cast runs before any ID check. A root that is not
      // a RelativeLayout throws ClassCastException before the missing-ID path is even reachable.
      RelativeLayout bottomSheetLl = (RelativeLayout) rootView;

      // The three lookups run in field-name order and the block is left at the first null, so only
      // one absent view is ever reported.
      id = R.id.headLl;
      LinearLayout headLl = rootView.findViewById(id);
      if (headLl == null) {
        break missingId;
      }

      id = R.id.rate_question;
      NestedScrollView rateQuestion = rootView.findViewById(id);
      if (rateQuestion == null) {
        break missingId;
      }

      id = R.id.titleRateTv;
      TextView titleRateTv = rootView.findViewById(id);
      if (titleRateTv == null) {
        break missingId;
      }

      return new DialogBottomHelperBinding((RelativeLayout) rootView, bottomSheetLl, headLl,
          rateQuestion, titleRateTv);
    }
    // Reached only by a break, with id holding the failed ID; the resource name is in
    // package:type/entry form, for example ending in id/headLl when headLl is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six required child views of the dialog_rating_app layout, rooted at a
 * RelativeLayout. Both inflate overloads delegate to bind, so every instance has passed the same
 * checks. Each child is found by id under the root, in declaration order, before the private
 * constructor stores them. Any absent child stops the process with a NullPointerException that
 * carries the resource name of the first missing id.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRatingAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final TextView messageDialogTv;

  @NonNull
  public final MaterialButton rateBtn;

  @NonNull
  public final MaterialButton ratedBtn;

  @NonNull
  public final TextView titleDialogTv;

  private DialogRatingAppBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull ImageButton closeIb,
      @NonNull TextView messageDialogTv, @NonNull MaterialButton rateBtn,
      @NonNull MaterialButton ratedBtn, @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeIb = closeIb;
    this.messageDialogTv = messageDialogTv;
    this.rateBtn = rateBtn;
    this.ratedBtn = ratedBtn;
    this.titleDialogTv = titleDialogTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater while still giving parent lets LayoutParams come from the
    // parent without attaching. addView attaches only on request, and throws if parent is null at
    // that point.
    View root = inflater.inflate(R.layout.dialog_rating_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit. id is reassigned before each findViewById,
    // so after a break it identifies exactly which lookup returned null.
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIb;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.messageDialogTv;
      TextView messageDialogTv = rootView.findViewById(id);
      if (messageDialogTv == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      MaterialButton rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.rated_btn;
      MaterialButton ratedBtn = rootView.findViewById(id);
      if (ratedBtn == null) {
        break missingId;
      }

      id = R.id.titleDialog_tv;
      TextView titleDialogTv = rootView.findViewById(id);
      if (titleDialogTv == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. cancelBtn, rateBtn and ratedBtn are all
      // MaterialButton, so the argument order must follow the constructor's parameter order;
      // matching types alone would not catch a swap.
      return new DialogRatingAppBinding((RelativeLayout) rootView, cancelBtn, closeIb,
          messageDialogTv, rateBtn, ratedBtn, titleDialogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rating-success bottom sheet layout, whose root is a LinearLayout, to typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind uses the root as one field,
 * then looks up seven children by ID, throwing on the first that is absent. When all are found it
 * passes them to the private constructor, which bind alone calls, so an instance holds no null
 * field.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogBottomSeheetRateSuccesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout bottomSheetLl;

  @NonNull
  public final MaterialCardView cartHeaderCv;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final LinearLayout cotainerSuccesLl;

  @NonNull
  public final ImageButton optionsIb;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView titleStatusTv;

  @NonNull
  public final View view;

  /**
   * Two ImageButtons, two TextViews and two LinearLayouts are passed by position, so the order
   * here and in bind's call must match or views land in the wrong fields.
   */
  private DialogBottomSeheetRateSuccesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLl, @NonNull MaterialCardView cartHeaderCv,
      @NonNull ImageButton closeIb, @NonNull LinearLayout cotainerSuccesLl,
      @NonNull ImageButton optionsIb, @NonNull ImageView statusIv, @NonNull TextView textView5,
      @NonNull TextView titleStatusTv, @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheetLl = bottomSheetLl;
    this.cartHeaderCv = cartHeaderCv;
    this.closeIb = closeIb;
    this.cotainerSuccesLl = cotainerSuccesLl;
    this.optionsIb = optionsIb;
    this.statusIv = statusIv;
    this.textView5 = textView5;
    this.titleStatusTv = titleStatusTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSeheetRateSuccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it. Attaching
   * happens before bind, so a later missing-view exception leaves the root attached.
   */
  @NonNull
  public static DialogBottomSeheetRateSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_seheet_rate_succes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSeheetRateSuccesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-ID message.
      LinearLayout bottomSheetLl = (LinearLayout) rootView;

      // Each typed lookup casts on assignment; a view of the wrong class under an ID throws
      // ClassCastException instead of breaking out.
      id = R.id.cart_header_cv;
      MaterialCardView cartHeaderCv = rootView.findViewById(id);
      if (cartHeaderCv == null) {
        break missingId;
      }

      id = R.id.closeIb;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.cotainer_succes_ll;
      LinearLayout cotainerSuccesLl = rootView.findViewById(id);
      if (cotainerSuccesLl == null) {
        break missingId;
      }

      id = R.id.optionsIb;
      ImageButton optionsIb = rootView.findViewById(id);
      if (optionsIb == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title_status_tv;
      TextView titleStatusTv = rootView.findViewById(id);
      if (titleStatusTv == null) {
        break missingId;
      }

      // Declared as plain View, so any view class under this ID passes; only its absence can fail.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DialogBottomSeheetRateSuccesBinding((LinearLayout) rootView, bottomSheetLl,
          cartHeaderCv, closeIb, cotainerSuccesLl, optionsIb, statusIv, textView5, titleStatusTv,
          view);
    }
    // id holds the last ID tried, which is the failed one; for example, if status_iv is absent,
    // the message ends in id/status_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

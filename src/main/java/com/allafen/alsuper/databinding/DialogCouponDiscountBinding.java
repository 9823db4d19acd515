/*
 * Binds the coupon discount dialog, whose root is a RelativeLayout rather than the LinearLayout
 * used by the bottom sheets. inflate builds R.layout.dialog_coupon_discount, and bind checks four
 * ids in order. It returns a binding with those views and the root, or throws with the name of the
 * first missing id.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCouponDiscountBinding implements ViewBinding {
  /**
   * No public field aliases the root here; it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton aplyCouponBtn;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final MaterialCardView containerDialogCard;

  /**
   * Holds the wrapper, not the text field itself; entered text is reached through getEditText(),
   * which returns null if the wrapper has no child EditText.
   */
  @NonNull
  public final TextInputLayout couponDiscountContainerTil;

  /**
   * Private, so only bind creates instances, after all four lookups succeed.
   */
  private DialogCouponDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton aplyCouponBtn, @NonNull ImageButton closeIb,
      @NonNull MaterialCardView containerDialogCard,
      @NonNull TextInputLayout couponDiscountContainerTil) {
    this.rootView = rootView;
    this.aplyCouponBtn = aplyCouponBtn;
    this.closeIb = closeIb;
    this.containerDialogCard = containerDialogCard;
    this.couponDiscountContainerTil = couponDiscountContainerTil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; parent, when given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_coupon_discount, parent, false);
    // Manual attach; passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // There is no root cast before the lookups, so a root of another type passes every check and
      // fails only at the cast in the constructor call.
      id = R.id.aply_coupon_btn;
      MaterialButton aplyCouponBtn = rootView.findViewById(id);
      if (aplyCouponBtn == null) {
        break missingId;
      }

      id = R.id.close_ib;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.container_dialog_card;
      MaterialCardView containerDialogCard = rootView.findViewById(id);
      if (containerDialogCard == null) {
        break missingId;
      }

      id = R.id.coupon_discount_container_til;
      TextInputLayout couponDiscountContainerTil = rootView.findViewById(id);
      if (couponDiscountContainerTil == null) {
        break missingId;
      }

      // The RelativeLayout cast happens here, after all lookups, and throws ClassCastException if
      // the root has another type.
      return new DialogCouponDiscountBinding((RelativeLayout) rootView, aplyCouponBtn, closeIb,
          containerDialogCard, couponDiscountContainerTil);
    }
    // id holds the failed lookup, so the message names it, e.g.
    // "com.allafen.alsuper:id/aply_coupon_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a missing view surfaces immediately rather than as a later null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the template_payment_list layout, whose root is a LinearLayout, to nine typed child
 * references. The inflate overloads inflate the layout, optionally add it to a parent, and hand
 * the root to bind. bind does the work: it finds each child by id and constructs the binding only
 * if all are present. Otherwise it throws with the name of the first missing id.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class TemplatePaymentListBinding implements ViewBinding {
  /**
   * Same object that bind received, so getRoot returns the view that was inflated or passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox defaultCardCheckbox;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final ImageView iconCardIv;

  @NonNull
  public final ImageView iconCardPaypalIv;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final TextView numberCardTv;

  @NonNull
  public final MaterialCardView paymentsCard;

  @NonNull
  public final SwipeRevealLayout swipeReveal;

  @NonNull
  public final TextView typeCardTv;

  /**
   * Reached only from bind once all nine lookups have returned non-null views.
   */
  private TemplatePaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox defaultCardCheckbox, @NonNull LinearLayout deleteLl,
      @NonNull ImageView iconCardIv, @NonNull ImageView iconCardPaypalIv,
      @NonNull ImageView imageButton, @NonNull TextView numberCardTv,
      @NonNull MaterialCardView paymentsCard, @NonNull SwipeRevealLayout swipeReveal,
      @NonNull TextView typeCardTv) {
    this.rootView = rootView;
    this.defaultCardCheckbox = defaultCardCheckbox;
    this.deleteLl = deleteLl;
    this.iconCardIv = iconCardIv;
    this.iconCardPaypalIv = iconCardPaypalIv;
    this.imageButton = imageButton;
    this.numberCardTv = numberCardTv;
    this.paymentsCard = paymentsCard;
    this.swipeReveal = swipeReveal;
    this.typeCardTv = typeCardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates detached. The result must be added to a container by the
   * caller.
   */
  @NonNull
  public static TemplatePaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated root itself, which is what bind
    // expects as its argument.
    View root = inflater.inflate(R.layout.template_payment_list, parent, false);
    // Passing true with a null parent fails here, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree holds these ids, not only on views created by
   * inflate.
   */
  @NonNull
  public static TemplatePaymentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // These resource names are snake_case while the fields are camelCase, so a missing checkbox
      // is reported as default_card_checkbox rather than defaultCardCheckbox.
      id = R.id.default_card_checkbox;
      CheckBox defaultCardCheckbox = rootView.findViewById(id);
      if (defaultCardCheckbox == null) {
        break missingId;
      }

      id = R.id.deleteLl;
      LinearLayout deleteLl = rootView.findViewById(id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.icon_card_iv;
      ImageView iconCardIv = rootView.findViewById(id);
      if (iconCardIv == null) {
        break missingId;
      }

      id = R.id.icon_card_paypal_iv;
      ImageView iconCardPaypalIv = rootView.findViewById(id);
      if (iconCardPaypalIv == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageView imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.number_card_tv;
      TextView numberCardTv = rootView.findViewById(id);
      if (numberCardTv == null) {
        break missingId;
      }

      id = R.id.payments_card;
      MaterialCardView paymentsCard = rootView.findViewById(id);
      if (paymentsCard == null) {
        break missingId;
      }

      id = R.id.swipe_reveal;
      SwipeRevealLayout swipeReveal = rootView.findViewById(id);
      if (swipeReveal == null) {
        break missingId;
      }

      id = R.id.type_card_tv;
      TextView typeCardTv = rootView.findViewById(id);
      if (typeCardTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup has succeeded. A root of another
      // type raises ClassCastException rather than the missing-view error.
      return new TemplatePaymentListBinding((LinearLayout) rootView, defaultCardCheckbox, deleteLl,
          iconCardIv, iconCardPaypalIv, imageButton, numberCardTv, paymentsCard, swipeReveal,
          typeCardTv);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

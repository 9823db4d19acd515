/*
 * Inflates the activity_paypal_main layout, whose root is a NestedScrollView, and binds eight
 * children: a RelativeLayout, five MaterialCardViews, a RecyclerView and a TextView. inflate goes
 * through bind, which finds the children in a fixed sequence and throws NullPointerException
 * naming the first id it cannot find, so every field of a returned binding is non-null. The views
 * are only stored; nothing here sets listeners, adapters or text.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

/**
 * @noinspection ALL
 */
public final class ActivityPaypalMainBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type, and bind casts the root to it after
   * all eight lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * back is a RelativeLayout found under R.id.back; as with every field here, a view of another
   * class under its id makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final MaterialCardView cardPaymentCv;

  @NonNull
  public final MaterialCardView cardPaypalCv;

  @NonNull
  public final MaterialCardView cardProximamente;

  @NonNull
  public final MaterialCardView cardTarjeta;

  @NonNull
  public final MaterialCardView cardVales;

  /**
   * bind only checks that this RecyclerView exists; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView cardsPaypalRv;

  @NonNull
  public final TextView paymetMethodTitle;

  private ActivityPaypalMainBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout back, @NonNull MaterialCardView cardPaymentCv,
      @NonNull MaterialCardView cardPaypalCv, @NonNull MaterialCardView cardProximamente,
      @NonNull MaterialCardView cardTarjeta, @NonNull MaterialCardView cardVales,
      @NonNull RecyclerView cardsPaypalRv, @NonNull TextView paymetMethodTitle) {
    this.rootView = rootView;
    this.back = back;
    this.cardPaymentCv = cardPaymentCv;
    this.cardPaypalCv = cardPaypalCv;
    this.cardProximamente = cardProximamente;
    this.cardTarjeta = cardTarjeta;
    this.cardVales = cardVales;
    this.cardsPaypalRv = cardsPaypalRv;
    this.paymetMethodTitle = paymetMethodTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaypalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaypalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, while false keeps the return value as the
    // NestedScrollView itself; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_paypal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaypalMainBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_payment_cv;
      MaterialCardView cardPaymentCv = rootView.findViewById(id);
      if (cardPaymentCv == null) {
        break missingId;
      }

      id = R.id.card_paypal_cv;
      MaterialCardView cardPaypalCv = rootView.findViewById(id);
      if (cardPaypalCv == null) {
        break missingId;
      }

      id = R.id.card_proximamente;
      MaterialCardView cardProximamente = rootView.findViewById(id);
      if (cardProximamente == null) {
        break missingId;
      }

      id = R.id.card_tarjeta;
      MaterialCardView cardTarjeta = rootView.findViewById(id);
      if (cardTarjeta == null) {
        break missingId;
      }

      id = R.id.card_vales;
      MaterialCardView cardVales = rootView.findViewById(id);
      if (cardVales == null) {
        break missingId;
      }

      // If cards_paypal_rv is missing, the six lookups above succeed, id becomes
      // R.id.cards_paypal_rv and the break skips the title lookup, so the message names
      // cards_paypal_rv even if paymet_method_title is missing too.
      id = R.id.cards_paypal_rv;
      RecyclerView cardsPaypalRv = rootView.findViewById(id);
      if (cardsPaypalRv == null) {
        break missingId;
      }

      id = R.id.paymet_method_title;
      TextView paymetMethodTitle = rootView.findViewById(id);
      if (paymetMethodTitle == null) {
        break missingId;
      }

      return new ActivityPaypalMainBinding((NestedScrollView) rootView, back, cardPaymentCv,
          cardPaypalCv, cardProximamente, cardTarjeta, cardVales, cardsPaypalRv, paymetMethodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

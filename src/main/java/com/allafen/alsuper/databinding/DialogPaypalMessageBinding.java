/*
 * Holds direct references to the views of the dialog_paypal_message layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated tree to bind. bind looks up ten
 * required child views by id in a fixed order. It builds the instance only when every lookup
 * succeeds, and otherwise throws, naming the first id that was absent. The root stays private
 * behind getRoot, while the children are public final fields set once in the constructor.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPaypalMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to
   * RelativeLayout, so the top of the layout must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final TextView contactUsTv;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView messageDialogTv;

  @NonNull
  public final MaterialButton otherPaymentMethodBtn;

  @NonNull
  public final MaterialButton padPaymentBtn;

  @NonNull
  public final LinearLayout paypalLl;

  @NonNull
  public final TextView supportBtn;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView titleDialogTv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogPaypalMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeIb,
      @NonNull TextView contactUsTv, @NonNull ImageView imageView4,
      @NonNull TextView messageDialogTv, @NonNull MaterialButton otherPaymentMethodBtn,
      @NonNull MaterialButton padPaymentBtn, @NonNull LinearLayout paypalLl,
      @NonNull TextView supportBtn, @NonNull TextView textView6, @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.contactUsTv = contactUsTv;
    this.imageView4 = imageView4;
    this.messageDialogTv = messageDialogTv;
    this.otherPaymentMethodBtn = otherPaymentMethodBtn;
    this.padPaymentBtn = padPaymentBtn;
    this.paypalLl = paypalLl;
    this.supportBtn = supportBtn;
    this.textView6 = textView6;
    this.titleDialogTv = titleDialogTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaypalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaypalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When parent is given, it is still used to build
    // the root's LayoutParams. Attaching happens below with addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_paypal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaypalMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. When a break leaves this block, id
    // therefore holds the first missing view's id, and the thrown message names it.
    missingId: {
      id = R.id.closeIb;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.contact_us_tv;
      TextView contactUsTv = rootView.findViewById(id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.messageDialogTv;
      TextView messageDialogTv = rootView.findViewById(id);
      if (messageDialogTv == null) {
        break missingId;
      }

      id = R.id.other_payment_method_btn;
      MaterialButton otherPaymentMethodBtn = rootView.findViewById(id);
      if (otherPaymentMethodBtn == null) {
        break missingId;
      }

      id = R.id.pad_payment_btn;
      MaterialButton padPaymentBtn = rootView.findViewById(id);
      if (padPaymentBtn == null) {
        break missingId;
      }

      id = R.id.paypal_ll;
      LinearLayout paypalLl = rootView.findViewById(id);
      if (paypalLl == null) {
        break missingId;
      }

      id = R.id.support_btn;
      TextView supportBtn = rootView.findViewById(id);
      if (supportBtn == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.titleDialog_tv;
      TextView titleDialogTv = rootView.findViewById(id);
      if (titleDialogTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even after all ten children were found.
      return new DialogPaypalMessageBinding((RelativeLayout) rootView, closeIb, contactUsTv,
          imageView4, messageDialogTv, otherPaymentMethodBtn, padPaymentBtn, paypalLl, supportBtn,
          textView6, titleDialogTv);
    }
    // Example: if closeIb and contact_us_tv are found but imageView4 is absent, id equals
    // R.id.imageView4. getResourceName then returns a package:id/imageView4 string, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

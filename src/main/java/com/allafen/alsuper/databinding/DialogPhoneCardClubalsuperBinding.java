/*
 * Binds the dialog_phone_card_clubalsuper layout to typed fields. inflate creates the view tree
 * and passes it to bind, which finds four required children by id and wraps them together with the
 * root. A missing child stops binding with a NullPointerException that names its resource. A root
 * that is not a RelativeLayout fails the cast.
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
import com.google.android.material.textfield.TextInputLayout;

public final class DialogPhoneCardClubalsuperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton activeCardClubalsuper;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextInputLayout phoneNumberTil;

  @NonNull
  public final TextView textView20;

  private DialogPhoneCardClubalsuperBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton activeCardClubalsuper, @NonNull ImageButton closeBtn,
      @NonNull TextInputLayout phoneNumberTil, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.activeCardClubalsuper = activeCardClubalsuper;
    this.closeBtn = closeBtn;
    this.phoneNumberTil = phoneNumberTil;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneCardClubalsuperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneCardClubalsuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies LayoutParams
    // here, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_phone_card_clubalsuper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCardClubalsuperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order active_card_clubalsuper, closeBtn, phoneNumberTil, textView20. Only
    // the first absent view is reported, because the block exits at its break.
    missingId: {
      id = R.id.active_card_clubalsuper;
      MaterialButton activeCardClubalsuper = rootView.findViewById(id);
      if (activeCardClubalsuper == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.phoneNumberTil;
      TextInputLayout phoneNumberTil = rootView.findViewById(id);
      if (phoneNumberTil == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      return new DialogPhoneCardClubalsuperBinding((RelativeLayout) rootView,
          activeCardClubalsuper, closeBtn, phoneNumberTil, textView20);
    }
    // Example: if the first three are found and textView20 is absent, id still holds
    // R.id.textView20, so the message ends with the resource name for textView20.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

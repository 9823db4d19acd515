package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogActiveCardClubalsuperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton activeCardClubalsuper;

  @NonNull
  public final TextInputLayout cardNumberTil;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView scannerButtom;

  @NonNull
  public final TextView textView20;

  private DialogActiveCardClubalsuperBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton activeCardClubalsuper, @NonNull TextInputLayout cardNumberTil,
      @NonNull ImageButton closeBtn, @NonNull ImageView scannerButtom,
      @NonNull TextView textView20) {
    this.rootView = rootView;
    this.activeCardClubalsuper = activeCardClubalsuper;
    this.cardNumberTil = cardNumberTil;
    this.closeBtn = closeBtn;
    this.scannerButtom = scannerButtom;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveCardClubalsuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveCardClubalsuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // flag then decides whether it is added as a child, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_active_card_clubalsuper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveCardClubalsuperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so if close_btn and textView20 are both absent, only
    // close_btn is reported.
    missingId: {
      id = R.id.active_card_clubalsuper;
      MaterialButton activeCardClubalsuper = (MaterialButton) rootView.findViewById(id);
      if (activeCardClubalsuper == null) {
        break missingId;
      }

      id = R.id.card_number_til;
      // The TextInputLayout wrapper is bound here; the text field inside it has no field of its
      // own and must be reached through this wrapper.
      TextInputLayout cardNumberTil = (TextInputLayout) rootView.findViewById(id);
      if (cardNumberTil == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = (ImageButton) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.scannerButtom;
      ImageView scannerButtom = (ImageView) rootView.findViewById(id);
      if (scannerButtom == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = (TextView) rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      // This requires a RelativeLayout root; the same view is what getRoot later returns.
      return new DialogActiveCardClubalsuperBinding((RelativeLayout) rootView,
          activeCardClubalsuper, cardNumberTil, closeBtn, scannerButtom, textView20);
    }
    // id still holds the lookup that failed, and getResourceName converts it into a readable
    // package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

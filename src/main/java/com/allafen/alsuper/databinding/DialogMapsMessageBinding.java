/*
 * Inflates or wraps the dialog_maps_message layout and exposes its RelativeLayout root and four
 * required children: accept and cancel buttons, and message and title text views. Both inflate
 * overloads pass the tree to bind, which looks up each child by ID and builds the object only when
 * every lookup succeeds. Otherwise it throws with the name of the missing ID.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMapsMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton aceptBtn;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextView messageDialogTv;

  @NonNull
  public final TextView titleDialogTv;

  private DialogMapsMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton aceptBtn, @NonNull MaterialButton cancelBtn,
      @NonNull TextView messageDialogTv, @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.aceptBtn = aceptBtn;
    this.cancelBtn = cancelBtn;
    this.messageDialogTv = messageDialogTv;
    this.titleDialogTv = titleDialogTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its XML width and height.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root and not the parent. Any attaching happens
    // just below.
    View root = inflater.inflate(R.layout.dialog_maps_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapsMessageBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order, so when several are missing only the first, acept_btn
    // before the rest, is reported.
    missingId: {
      id = R.id.acept_btn;
      MaterialButton aceptBtn = rootView.findViewById(id);
      if (aceptBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.messageDialogTv;
      TextView messageDialogTv = rootView.findViewById(id);
      if (messageDialogTv == null) {
        break missingId;
      }

      id = R.id.titleDialogTv;
      TextView titleDialogTv = rootView.findViewById(id);
      if (titleDialogTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogMapsMessageBinding((RelativeLayout) rootView, aceptBtn, cancelBtn,
          messageDialogTv, titleDialogTv);
    }
    // Reached only via break, so id is always the view that was missing, for example
    // "com.allafen.alsuper:id/titleDialogTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

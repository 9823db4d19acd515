/*
 * Inflates or wraps the dialog_generic_message layout and gives typed access to its root and five
 * required children: accept and cancel buttons, a close image button, and message and title text
 * views. inflate creates the tree and passes it to bind. bind finds each child by ID, in field
 * order, and builds the object only after all five are found; otherwise it throws.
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

public final class DialogGenericMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton aceptBtn;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final TextView messageDialogTv;

  @NonNull
  public final TextView titleDialogTv;

  private DialogGenericMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton aceptBtn, @NonNull MaterialButton cancelBtn,
      @NonNull ImageButton closeIb, @NonNull TextView messageDialogTv,
      @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.aceptBtn = aceptBtn;
    this.cancelBtn = cancelBtn;
    this.closeIb = closeIb;
    this.messageDialogTv = messageDialogTv;
    this.titleDialogTv = titleDialogTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_width and layout_height are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout attributes, and false keeps the result as the inflated
    // root. The optional attach happens on the next step.
    View root = inflater.inflate(R.layout.dialog_generic_message, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericMessageBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findViewById means a break reports the ID that failed, not one that
    // was found.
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

      // findViewById matches rootView itself or any descendant, and takes the first match if the
      // ID occurs more than once.
      id = R.id.close_ib;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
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

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new DialogGenericMessageBinding((RelativeLayout) rootView, aceptBtn, cancelBtn,
          closeIb, messageDialogTv, titleDialogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text reads, for example, "Missing required view with ID:
    // com.allafen.alsuper:id/close_ib".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

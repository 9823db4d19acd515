/*
 * Inflates or wraps the dialog_message layout and holds its RelativeLayout root together with
 * three required children: an accept button and message and title text views. inflate creates the
 * tree and hands it to bind. bind verifies the three IDs in order and returns a filled object or
 * throws on the first one that is absent.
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

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton aceptBtn;

  @NonNull
  public final TextView messageDialogTv;

  @NonNull
  public final TextView titleDialogTv;

  private DialogMessageBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton aceptBtn,
      @NonNull TextView messageDialogTv, @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.aceptBtn = aceptBtn;
    this.messageDialogTv = messageDialogTv;
    this.titleDialogTv = titleDialogTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout size attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching it is done separately so
    // bind never gets parent.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view of the three.
    missingId: {
      id = R.id.acept_btn;
      MaterialButton aceptBtn = rootView.findViewById(id);
      if (aceptBtn == null) {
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

      // Fails with ClassCastException if rootView is not a RelativeLayout.
      return new DialogMessageBinding((RelativeLayout) rootView, aceptBtn, messageDialogTv,
          titleDialogTv);
    }
    // The name comes out as package:type/entry, for example "com.allafen.alsuper:id/acept_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not as a separate exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

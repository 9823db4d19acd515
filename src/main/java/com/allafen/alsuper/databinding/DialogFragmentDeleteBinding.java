/*
 * Wraps the dialog_fragment_delete layout in an object that holds its RelativeLayout root and five
 * required child views: two buttons, an image and two text views. inflate builds the view tree and
 * passes it to bind, and bind can also be called alone on a tree inflated elsewhere. Every field
 * is final and is checked for non-null before the private constructor runs.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class DialogFragmentDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton aceptBtn;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageView imagenProduct;

  @NonNull
  public final TextView messageDialogTv;

  @NonNull
  public final TextView titleDialogTv;

  private DialogFragmentDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton aceptBtn, @NonNull MaterialButton cancelBtn,
      @NonNull ImageView imagenProduct, @NonNull TextView messageDialogTv,
      @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.aceptBtn = aceptBtn;
    this.cancelBtn = cancelBtn;
    this.imagenProduct = imagenProduct;
    this.messageDialogTv = messageDialogTv;
    this.titleDialogTv = titleDialogTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither supplies a parent nor attaches, so the root element's own size attributes are
    // ignored until a container gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_delete, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating with false keeps root pointing at the inflated layout
      // rather than at parent, which is what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first failure jumps past the return with id still holding
    // the ID just searched for.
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

      // findViewById searches rootView and all its descendants, so a matching ID nested anywhere
      // in the tree passes this check.
      id = R.id.imagenProduct;
      ImageView imagenProduct = rootView.findViewById(id);
      if (imagenProduct == null) {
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

      return new DialogFragmentDeleteBinding((RelativeLayout) rootView, aceptBtn, cancelBtn,
          imagenProduct, messageDialogTv, titleDialogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example
    // "com.allafen.alsuper:id/cancel_btn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

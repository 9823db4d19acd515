/*
 * Inflates or wraps the dialog_location_not_found layout and keeps typed references to its
 * RelativeLayout root and five required children: cancel and next buttons, a close image button
 * and two text views. inflate hands the tree to bind, which checks each ID in field order and
 * either returns a complete object or throws naming the first view that is missing.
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

public final class DialogLocationNotFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextView titleMessageTv;

  private DialogLocationNotFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull ImageButton closeIb,
      @NonNull TextView messageTv, @NonNull MaterialButton nextBtn,
      @NonNull TextView titleMessageTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeIb = closeIb;
    this.messageTv = messageTv;
    this.nextBtn = nextBtn;
    this.titleMessageTv = titleMessageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not converted into layout
    // params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout params, and false keeps the returned view as the
    // inflated root, which bind requires.
    View root = inflater.inflate(R.layout.dialog_location_not_found, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the remaining lookups and the return, leaving id on the ID that failed.
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_ib;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // Any descendant with this ID matches, and the first found is used if the ID repeats.
      id = R.id.next_btn;
      MaterialButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.title_message_tv;
      TextView titleMessageTv = rootView.findViewById(id);
      if (titleMessageTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the given root is some other view
      // type.
      return new DialogLocationNotFoundBinding((RelativeLayout) rootView, cancelBtn, closeIb,
          messageTv, nextBtn, titleMessageTv);
    }
    // The message text looks like "Missing required view with ID:
    // com.allafen.alsuper:id/message_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

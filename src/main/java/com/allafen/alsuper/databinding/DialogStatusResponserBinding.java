/*
 * Binds the dialog_status_responser layout, exposing an ImageButton, an ImageView and two
 * TextViews beneath a RelativeLayout root. Callers get an instance through inflate, which ends in
 * bind, or by calling bind on a tree they already hold. bind checks each required id and throws
 * rather than return a partial binding.
 */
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

public final class DialogStatusResponserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView descriptionStatusTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView titleStatusTv;

  private DialogStatusResponserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView descriptionStatusTv,
      @NonNull ImageView statusIv, @NonNull TextView titleStatusTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.descriptionStatusTv = descriptionStatusTv;
    this.statusIv = statusIv;
    this.titleStatusTv = titleStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusResponserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusResponserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, because with attach on it would return the
    // parent; this way bind always receives the layout's own root. addView handles the attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_status_responser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusResponserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeBtn, description_status_tv, status_iv, title_status_tv. id is updated
    // before each one, so a break reports the lookup that failed.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.description_status_tv;
      TextView descriptionStatusTv = rootView.findViewById(id);
      if (descriptionStatusTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.title_status_tv;
      TextView titleStatusTv = rootView.findViewById(id);
      if (titleStatusTv == null) {
        break missingId;
      }

      return new DialogStatusResponserBinding((RelativeLayout) rootView, closeBtn,
          descriptionStatusTv, statusIv, titleStatusTv);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

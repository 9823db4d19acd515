/*
 * Binds the template_spinner layout, a LinearLayout row with an image and a text view, to typed
 * fields. inflate builds the row and hands it to bind. bind requires drop_icon and drop_tv under
 * the root and reports the first one it cannot find.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class TemplateSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, because bind sets both from the one root
   * view.
   */
  @NonNull
  public final LinearLayout containerItemSpinner;

  @NonNull
  public final ImageView dropIcon;

  @NonNull
  public final TextView dropTv;

  private TemplateSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerItemSpinner, @NonNull ImageView dropIcon,
      @NonNull TextView dropTv) {
    this.rootView = rootView;
    this.containerItemSpinner = containerItemSpinner;
    this.dropIcon = dropIcon;
    this.dropTv = dropTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drop_icon;
      ImageView dropIcon = rootView.findViewById(id);
      if (dropIcon == null) {
        break missingId;
      }

      id = R.id.drop_tv;
      TextView dropTv = rootView.findViewById(id);
      if (dropTv == null) {
        break missingId;
      }

      // This container needs no lookup because it is the root itself, so the root must be a
      // LinearLayout or the cast throws ClassCastException.
      LinearLayout containerItemSpinner = (LinearLayout) rootView;

      return new TemplateSpinnerBinding((LinearLayout) rootView, containerItemSpinner, dropIcon,
          dropTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the dialog_create_list layout, or wraps one already inflated, and keeps typed
 * references to its RelativeLayout root and seven required child views. Both inflate overloads end
 * in bind, which looks up each view by ID and throws if one is absent, so a returned object has
 * every field set. Callers read the public final fields to wire up the buttons, spinner, image and
 * text input.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCreateListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the one method the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton aceptBtn;

  @NonNull
  public final MaterialButton cancelListBtn;

  @NonNull
  public final Spinner categoryListSpinner;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView imageCategoryIv;

  @NonNull
  public final TextInputLayout nameListTil;

  @NonNull
  public final TextView nameTopicListTv;

  private DialogCreateListBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton aceptBtn,
      @NonNull MaterialButton cancelListBtn, @NonNull Spinner categoryListSpinner,
      @NonNull ImageButton closeBtn, @NonNull ImageView imageCategoryIv,
      @NonNull TextInputLayout nameListTil, @NonNull TextView nameTopicListTv) {
    this.rootView = rootView;
    this.aceptBtn = aceptBtn;
    this.cancelListBtn = cancelListBtn;
    this.categoryListSpinner = categoryListSpinner;
    this.closeBtn = closeBtn;
    this.imageCategoryIv = imageCategoryIv;
    this.nameListTil = nameListTil;
    this.nameTopicListTv = nameTopicListTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root element's
    // layout_width and layout_height take effect only once a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root's layout attributes resolve against it. Passing false keeps the
    // inflater from attaching, because with true it would return the parent and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.dialog_create_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first ID in this order that
    // was not found. Views after it are never checked.
    missingId: {
      id = R.id.acept_btn;
      MaterialButton aceptBtn = rootView.findViewById(id);
      if (aceptBtn == null) {
        break missingId;
      }

      id = R.id.cancel_list_btn;
      MaterialButton cancelListBtn = rootView.findViewById(id);
      if (cancelListBtn == null) {
        break missingId;
      }

      id = R.id.category_list_spinner;
      Spinner categoryListSpinner = rootView.findViewById(id);
      if (categoryListSpinner == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.image_category_iv;
      ImageView imageCategoryIv = rootView.findViewById(id);
      if (imageCategoryIv == null) {
        break missingId;
      }

      id = R.id.name_list_til;
      TextInputLayout nameListTil = rootView.findViewById(id);
      if (nameListTil == null) {
        break missingId;
      }

      id = R.id.name_topic_list_tv;
      TextView nameTopicListTv = rootView.findViewById(id);
      if (nameTopicListTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout,
      // even if all seven children were found.
      return new DialogCreateListBinding((RelativeLayout) rootView, aceptBtn, cancelListBtn,
          categoryListSpinner, closeBtn, imageCategoryIv, nameListTil, nameTopicListTv);
    }
    // The resource name has the form package:type/entry, so the message reads, for example,
    // "Missing required view with ID: com.allafen.alsuper:id/acept_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_password layout: a RelativeLayout root with a MaterialButton and
 * two TextInputLayouts. The inflate overloads build the tree and call bind. bind resolves
 * passwordChangeBtn, passwordConfirmTil and passwordTil in that order and returns a binding only
 * when all three exist. The fields are final, so a binding always refers to the views found at
 * bind time.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton passwordChangeBtn;

  @NonNull
  public final TextInputLayout passwordConfirmTil;

  @NonNull
  public final TextInputLayout passwordTil;

  private ItemPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton passwordChangeBtn, @NonNull TextInputLayout passwordConfirmTil,
      @NonNull TextInputLayout passwordTil) {
    this.rootView = rootView;
    this.passwordChangeBtn = passwordChangeBtn;
    this.passwordConfirmTil = passwordConfirmTil;
    this.passwordTil = passwordTil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the RelativeLayout root. Passing
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The order decides which id is reported: if passwordChangeBtn and passwordTil are both
      // absent, the message names passwordChangeBtn.
      id = R.id.passwordChangeBtn;
      MaterialButton passwordChangeBtn = rootView.findViewById(id);
      if (passwordChangeBtn == null) {
        break missingId;
      }

      id = R.id.passwordConfirmTil;
      TextInputLayout passwordConfirmTil = rootView.findViewById(id);
      if (passwordConfirmTil == null) {
        break missingId;
      }

      id = R.id.passwordTil;
      TextInputLayout passwordTil = rootView.findViewById(id);
      if (passwordTil == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemPasswordBinding((RelativeLayout) rootView, passwordChangeBtn, passwordConfirmTil, passwordTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

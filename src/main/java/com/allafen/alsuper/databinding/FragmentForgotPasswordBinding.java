/*
 * Binds the forgot-password fragment layout: a FrameLayout root holding a TextInputLayout for the
 * email and a button to request a restore. bind resolves both by ID and stops at the first missing
 * one, so the fields of a returned binding are never null.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the TextInputLayout container, not the inner edit text; the typed text is reached
   * through its getEditText.
   */
  @NonNull
  public final TextInputLayout emailEt;

  @NonNull
  public final MaterialButton restoreEmailBtn;

  private FragmentForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout emailEt, @NonNull MaterialButton restoreEmailBtn) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.restoreEmailBtn = restoreEmailBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout parameters; attaching is done separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If email_et is missing, the break comes before restore_email_btn is searched, so the message
    // names email_et even when both are absent.
    missingId: {
      id = R.id.email_et;
      TextInputLayout emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.restore_email_btn;
      MaterialButton restoreEmailBtn = rootView.findViewById(id);
      if (restoreEmailBtn == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((FrameLayout) rootView, emailEt, restoreEmailBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

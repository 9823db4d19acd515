/*
 * Inflates or wraps the dialog_fragment_password layout and holds its RelativeLayout root plus
 * four required children: a close image button, a next button, a text input layout and a text
 * view. Both inflate overloads delegate to bind, which checks every ID and either returns a fully
 * filled object or throws, so no field is ever null.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextInputLayout passwordEt;

  @NonNull
  public final TextView textView;

  private DialogFragmentPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeIb, @NonNull Button nextBtn, @NonNull TextInputLayout passwordEt,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.nextBtn = nextBtn;
    this.passwordEt = passwordEt;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view is created without layout params from its XML size
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. Attaching here instead would make
    // inflate return parent.
    View root = inflater.inflate(R.layout.dialog_fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPasswordBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, leaving id set to that view's ID for the exception
    // below.
    int id;
    missingId: {
      id = R.id.close_ib;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      // Typed as TextInputLayout, so the lookup here does not return the inner text field.
      id = R.id.password_et;
      TextInputLayout passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a RelativeLayout.
      return new DialogFragmentPasswordBinding((RelativeLayout) rootView, closeIb, nextBtn,
          passwordEt, textView);
    }
    // The message carries the full resource name, such as "com.allafen.alsuper:id/password_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

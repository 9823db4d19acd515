/*
 * Wraps the register_succes_dialog layout so callers get its LinearLayout root and the btnOK
 * button as typed fields. inflate hands the new root to bind, which looks up btnOK and builds the
 * binding, or throws naming the id if the button is absent.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class RegisterSuccesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOK;

  private RegisterSuccesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOK) {
    this.rootView = rootView;
    this.btnOK = btnOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSuccesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSuccesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the new root, not the parent. Attaching, when asked
    // for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.register_succes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSuccesDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnOK;
      MaterialButton btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; reaching here means btnOK was
      // found.
      return new RegisterSuccesDialogBinding((LinearLayout) rootView, btnOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

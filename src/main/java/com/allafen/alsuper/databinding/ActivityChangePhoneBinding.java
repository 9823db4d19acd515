/*
 * Gives typed access to the activity_change_phone layout: a count_down TextView, six
 * TextInputLayouts digt1 to digt6, an erro_code TextView and two MaterialButtons, all under a
 * RelativeLayout root. inflate loads the layout and passes the tree to bind. bind looks up the ten
 * ids in order and constructs the holder only when each is found. A missing id ends the lookups
 * and is reported by resource name in a NullPointerException.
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countDown;

  /**
   * digt1 to digt6 are separate fields with one lookup each; bind checks them in ascending order.
   */
  @NonNull
  public final TextInputLayout digt1;

  @NonNull
  public final TextInputLayout digt2;

  @NonNull
  public final TextInputLayout digt3;

  @NonNull
  public final TextInputLayout digt4;

  @NonNull
  public final TextInputLayout digt5;

  @NonNull
  public final TextInputLayout digt6;

  @NonNull
  public final TextView erroCode;

  @NonNull
  public final MaterialButton resendCodeBt;

  @NonNull
  public final MaterialButton validateCodeBt;

  /**
   * Argument order must match the call in bind. The six TextInputLayout parameters share a type,
   * so swapping two would compile but store the wrong views.
   */
  private ActivityChangePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDown, @NonNull TextInputLayout digt1, @NonNull TextInputLayout digt2,
      @NonNull TextInputLayout digt3, @NonNull TextInputLayout digt4, @NonNull TextInputLayout digt5,
      @NonNull TextInputLayout digt6, @NonNull TextView erroCode,
      @NonNull MaterialButton resendCodeBt, @NonNull MaterialButton validateCodeBt) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.digt1 = digt1;
    this.digt2 = digt2;
    this.digt3 = digt3;
    this.digt4 = digt4;
    this.digt5 = digt5;
    this.digt6 = digt6;
    this.erroCode = erroCode;
    this.resendCodeBt = resendCodeBt;
    this.validateCodeBt = validateCodeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root comes back; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: when digt4 is absent, count_down and digt1 to digt3 are found, id is set to
    // R.id.digt4, the break skips the remaining five lookups, and the thrown message ends with the
    // digt4 resource name.
    missingId: {
      id = R.id.count_down;
      TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.digt1;
      TextInputLayout digt1 = rootView.findViewById(id);
      if (digt1 == null) {
        break missingId;
      }

      id = R.id.digt2;
      TextInputLayout digt2 = rootView.findViewById(id);
      if (digt2 == null) {
        break missingId;
      }

      id = R.id.digt3;
      TextInputLayout digt3 = rootView.findViewById(id);
      if (digt3 == null) {
        break missingId;
      }

      id = R.id.digt4;
      TextInputLayout digt4 = rootView.findViewById(id);
      if (digt4 == null) {
        break missingId;
      }

      id = R.id.digt5;
      TextInputLayout digt5 = rootView.findViewById(id);
      if (digt5 == null) {
        break missingId;
      }

      id = R.id.digt6;
      TextInputLayout digt6 = rootView.findViewById(id);
      if (digt6 == null) {
        break missingId;
      }

      id = R.id.erro_code;
      TextView erroCode = rootView.findViewById(id);
      if (erroCode == null) {
        break missingId;
      }

      id = R.id.resend_code_bt;
      MaterialButton resendCodeBt = rootView.findViewById(id);
      if (resendCodeBt == null) {
        break missingId;
      }

      id = R.id.validate_code_bt;
      MaterialButton validateCodeBt = rootView.findViewById(id);
      if (validateCodeBt == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ActivityChangePhoneBinding((RelativeLayout) rootView, countDown, digt1, digt2,
          digt3, digt4, digt5, digt6, erroCode, resendCodeBt, validateCodeBt);
    }
    // id holds whichever lookup failed last, since each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

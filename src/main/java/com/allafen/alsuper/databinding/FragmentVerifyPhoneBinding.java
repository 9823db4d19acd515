/*
 * Binds the fragment_verify_phone layout to eleven final view fields under a RelativeLayout root:
 * two TextViews, six TextInputLayouts named digt1 to digt6, and three MaterialButtons. The
 * constructor is private, so instances come only from bind, called directly or through either
 * inflate overload. bind looks the views up in a fixed order and stops at the first absent one, so
 * views after it are never checked. After a successful bind the fields never change, and the
 * object stays valid for as long as the view tree it was built from.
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

public final class FragmentVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countDown;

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
  public final MaterialButton ivInfo;

  @NonNull
  public final MaterialButton resendCodeBt;

  @NonNull
  public final MaterialButton validateCodeBt;

  /**
   * Private, so an instance is built only after bind has confirmed that every argument is
   * non-null.
   */
  private FragmentVerifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDown, @NonNull TextInputLayout digt1, @NonNull TextInputLayout digt2,
      @NonNull TextInputLayout digt3, @NonNull TextInputLayout digt4,
      @NonNull TextInputLayout digt5, @NonNull TextInputLayout digt6,
      @NonNull TextView erroCode, @NonNull MaterialButton ivInfo,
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
    this.ivInfo = ivInfo;
    this.resendCodeBt = resendCodeBt;
    this.validateCodeBt = validateCodeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the new root rather than the parent. Attaching, when
    // requested, happens in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step sets id before its lookup, so after a break id holds the one that failed. For
    // example, if digt3 is missing, countDown, digt1 and digt2 were found, digt4 onward are never
    // looked up, and the message names digt3.
    missingId: {
      id = R.id.countDown;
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

      id = R.id.iv_info;
      MaterialButton ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.resendCodeBt;
      MaterialButton resendCodeBt = rootView.findViewById(id);
      if (resendCodeBt == null) {
        break missingId;
      }

      id = R.id.validateCodeBt;
      MaterialButton validateCodeBt = rootView.findViewById(id);
      if (validateCodeBt == null) {
        break missingId;
      }

      return new FragmentVerifyPhoneBinding((RelativeLayout) rootView, countDown, digt1, digt2,
          digt3, digt4, digt5, digt6, erroCode, ivInfo, resendCodeBt, validateCodeBt);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

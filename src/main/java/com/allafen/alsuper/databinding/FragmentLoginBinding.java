/*
 * Gives typed access to the eight views of the fragment_login layout, whose root must be a
 * RelativeLayout. Either inflate overload builds the tree from that layout and passes its root to
 * bind, and bind can also be called on a tree that already exists. bind looks the ids up in a
 * fixed order and throws on the first one it cannot find. The private constructor therefore runs
 * only when every field can be filled, so no public field of a returned binding is null.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; bind supplies it by casting the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView debugTv;

  @NonNull
  public final TextView desarrolloTv;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final TextView forgotPasswordBt;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final Switch optionEvromentSwch;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final MaterialButton startSessionMb;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView debugTv,
      @NonNull TextView desarrolloTv, @NonNull TextInputLayout emailTil,
      @NonNull TextView forgotPasswordBt, @NonNull LinearLayout loginContainer,
      @NonNull Switch optionEvromentSwch, @NonNull TextInputLayout passwordTil,
      @NonNull MaterialButton startSessionMb) {
    this.rootView = rootView;
    this.debugTv = debugTv;
    this.desarrolloTv = desarrolloTv;
    this.emailTil = emailTil;
    this.forgotPasswordBt = forgotPasswordBt;
    this.loginContainer = loginContainer;
    this.optionEvromentSwch = optionEvromentSwch;
    this.passwordTil = passwordTil;
    this.startSessionMb = startSessionMb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ size and margin attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.debug_tv;
      TextView debugTv = rootView.findViewById(id);
      if (debugTv == null) {
        break missingId;
      }

      id = R.id.desarrollo_tv;
      TextView desarrolloTv = rootView.findViewById(id);
      if (desarrolloTv == null) {
        break missingId;
      }

      id = R.id.email_til;
      TextInputLayout emailTil = rootView.findViewById(id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.forgot_password_bt;
      TextView forgotPasswordBt = rootView.findViewById(id);
      if (forgotPasswordBt == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = rootView.findViewById(id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.option_evroment_swch;
      Switch optionEvromentSwch = rootView.findViewById(id);
      if (optionEvromentSwch == null) {
        break missingId;
      }

      id = R.id.password_til;
      TextInputLayout passwordTil = rootView.findViewById(id);
      if (passwordTil == null) {
        break missingId;
      }

      id = R.id.start_session_mb;
      MaterialButton startSessionMb = rootView.findViewById(id);
      if (startSessionMb == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout, even after every
      // lookup succeeded.
      return new FragmentLoginBinding((RelativeLayout) rootView, debugTv, desarrolloTv, emailTil,
          forgotPasswordBt, loginContainer, optionEvromentSwch, passwordTil, startSessionMb);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. With
    // debug_tv present and desarrollo_tv absent, id is R.id.desarrollo_tv and the message names it
    // in package:id/desarrollo_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

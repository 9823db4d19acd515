/*
 * Binds the login layout: a RelativeLayout root with a FrameLayout container, an inner
 * RelativeLayout, two MaterialButtons, two TextViews and a LinearLayout. Either inflate overload
 * produces the root and passes it to bind. bind finds the seven views in a fixed order and builds
 * the binding only if all exist; otherwise it throws with the name of the first missing id.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton continueLikeGuess;

  /**
   * The field is spelled without the accent that the id introducciónContainer carries, so search
   * for the id's spelling when tracing this view in the layout.
   */
  @NonNull
  public final LinearLayout introduccionContainer;

  /**
   * Looked up by id and held in its own field, apart from rootView, even though both are
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout loginCodinatorContainer;

  /**
   * Typed as TextView, so any TextView subclass, Button included, passes the lookup.
   */
  @NonNull
  public final TextView resgisterBt;

  @NonNull
  public final MaterialButton startSessionMb;

  @NonNull
  public final TextView versionCodeTv;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull MaterialButton continueLikeGuess, @NonNull LinearLayout introduccionContainer,
      @NonNull RelativeLayout loginCodinatorContainer, @NonNull TextView resgisterBt,
      @NonNull MaterialButton startSessionMb, @NonNull TextView versionCodeTv) {
    this.rootView = rootView;
    this.container = container;
    this.continueLikeGuess = continueLikeGuess;
    this.introduccionContainer = introduccionContainer;
    this.loginCodinatorContainer = loginCodinatorContainer;
    this.resgisterBt = resgisterBt;
    this.startSessionMb = startSessionMb;
    this.versionCodeTv = versionCodeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching happens separately below, so the
    // inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continueLikeGuess;
      MaterialButton continueLikeGuess = rootView.findViewById(id);
      if (continueLikeGuess == null) {
        break missingId;
      }

      id = R.id.introducciónContainer;
      LinearLayout introduccionContainer = rootView.findViewById(id);
      if (introduccionContainer == null) {
        break missingId;
      }

      id = R.id.login_codinator_container;
      RelativeLayout loginCodinatorContainer = rootView.findViewById(id);
      if (loginCodinatorContainer == null) {
        break missingId;
      }

      id = R.id.resgisterBt;
      TextView resgisterBt = rootView.findViewById(id);
      if (resgisterBt == null) {
        break missingId;
      }

      id = R.id.startSessionMb;
      MaterialButton startSessionMb = rootView.findViewById(id);
      if (startSessionMb == null) {
        break missingId;
      }

      id = R.id.version_code_tv;
      TextView versionCodeTv = rootView.findViewById(id);
      if (versionCodeTv == null) {
        break missingId;
      }

      // Built only after all seven checks pass; the cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, container, continueLikeGuess,
          introduccionContainer, loginCodinatorContainer, resgisterBt, startSessionMb,
          versionCodeTv);
    }
    // Turns the failing numeric id into its full resource name. For example, the name ends in
    // id/startSessionMb when that button is absent but the five views checked before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

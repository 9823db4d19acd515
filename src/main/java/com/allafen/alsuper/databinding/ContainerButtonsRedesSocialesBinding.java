/*
 * Binds the sign-in buttons layout, a LinearLayout root holding two MaterialCardView entries,
 * singInFacebook and singInGoogle. The root doubles as containerSocialLl. inflate builds the tree
 * from R.layout.container_buttons_redes_sociales and bind finds the two cards before building the
 * holder.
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
import com.google.android.material.card.MaterialCardView;

public final class ContainerButtonsRedesSocialesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSocialLl;

  @NonNull
  public final MaterialCardView singInFacebook;

  @NonNull
  public final MaterialCardView singInGoogle;

  /**
   * Private so every instance comes from bind, where both cards have been found.
   */
  private ContainerButtonsRedesSocialesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSocialLl, @NonNull MaterialCardView singInFacebook,
      @NonNull MaterialCardView singInGoogle) {
    this.rootView = rootView;
    this.containerSocialLl = containerSocialLl;
    this.singInFacebook = singInFacebook;
    this.singInGoogle = singInGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerButtonsRedesSocialesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerButtonsRedesSocialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_buttons_redes_sociales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerButtonsRedesSocialesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself fills containerSocialLl without a lookup, so this field and getRoot() are
      // the same object and can never be missing.
      LinearLayout containerSocialLl = (LinearLayout) rootView;

      id = R.id.sing_in_facebook;
      MaterialCardView singInFacebook = rootView.findViewById(id);
      if (singInFacebook == null) {
        break missingId;
      }

      id = R.id.sing_in_google;
      MaterialCardView singInGoogle = rootView.findViewById(id);
      if (singInGoogle == null) {
        break missingId;
      }

      return new ContainerButtonsRedesSocialesBinding((LinearLayout) rootView, containerSocialLl,
          singInFacebook, singInGoogle);
    }
    // id is set before each possible break, so it always holds one of the two card ids when the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

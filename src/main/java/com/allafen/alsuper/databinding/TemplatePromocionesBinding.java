/*
 * Binds the template_promociones layout, a MaterialCardView root holding one image, for typed
 * access. inflate creates the layout and delegates to bind, or bind is called on an existing view.
 * bind returns a binding only if the productIv child is found, and throws otherwise.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class TemplatePromocionesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView productIv;

  private TemplatePromocionesBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView productIv) {
    this.rootView = rootView;
    this.productIv = productIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePromocionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePromocionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_promociones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child the labeled block holds one lookup. A null result skips the return and
   * goes straight to the error path.
   */
  @NonNull
  public static TemplatePromocionesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.productIv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView raises ClassCastException here.
      return new TemplatePromocionesBinding((MaterialCardView) rootView, productIv);
    }
    // id can only be productIv at this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

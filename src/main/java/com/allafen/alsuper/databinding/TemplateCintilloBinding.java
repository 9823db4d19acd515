/*
 * Binds the template_cintillo layout, whose ConstraintLayout root holds a single ImageView.
 * inflate builds the tree and passes it to bind, which requires that one child before constructing
 * the binding.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

/**
 * Use an instance of this class to access the views in the template_cintillo layout XML file.
 */
public final class TemplateCintilloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productIv;

  private TemplateCintilloBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productIv) {
    this.rootView = rootView;
    this.productIv = productIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCintilloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCintilloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is handled by the flag check so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.template_cintillo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCintilloBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means product_iv was missing, and id already holds
    // its ID for the message below.
    missingId: {
      id = R.id.product_iv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; getRoot returns it with that type, so callers can use
      // constraint APIs without casting.
      return new TemplateCintilloBinding((ConstraintLayout) rootView, productIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

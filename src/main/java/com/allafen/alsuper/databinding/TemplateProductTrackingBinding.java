/*
 * Binds the template_product_tracking layout, whose root is a MaterialCardView, to four typed
 * child views: an image and three texts. Both inflate overloads inflate the layout and delegate to
 * bind, which looks up each child by id. bind constructs the binding only if every lookup
 * succeeds, and throws naming the first id it could not find.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class TemplateProductTrackingBinding implements ViewBinding {
  /**
   * Same instance passed to bind. getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productUdmTv;

  @NonNull
  public final TextView totalPriceTv;

  private TemplateProductTrackingBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView productIv, @NonNull TextView productNameTv, @NonNull TextView productUdmTv,
      @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
    this.productUdmTv = productUdmTv;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attach false lets the inflater build layout params for the root
   * from the parent while still returning the root rather than the parent.
   */
  @NonNull
  public static TemplateProductTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_tracking, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves productIv, productNameTv, productUdmTv and totalPriceTv in that order. A null at any
   * step abandons the rest and goes to the error path.
   */
  @NonNull
  public static TemplateProductTrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.productIv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productUdmTv;
      TextView productUdmTv = rootView.findViewById(id);
      if (productUdmTv == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      TextView totalPriceTv = rootView.findViewById(id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // The cast only runs when all four children exist. A root of another type raises
      // ClassCastException rather than the missing-view error.
      return new TemplateProductTrackingBinding((MaterialCardView) rootView, productIv,
          productNameTv, productUdmTv, totalPriceTv);
    }
    // getResourceName gives the full name of whichever id was last assigned, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

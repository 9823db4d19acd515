/*
 * Gives typed access to the four child views of the template_shoppinglist_public card layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by id,
 * throws on the first one it cannot find, and only then calls the private constructor. bind also
 * works on a view that was inflated elsewhere.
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

public final class TemplateShoppinglistPublicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView detailIv;

  @NonNull
  public final TextView productDescTv;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productNameTv;

  private TemplateShoppinglistPublicBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView detailIv, @NonNull TextView productDescTv, @NonNull ImageView productIv,
      @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.detailIv = detailIv;
    this.productDescTv = productDescTv;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShoppinglistPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShoppinglistPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so a given parent only supplies layout parameters.
    // Attaching happens explicitly below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.template_shoppinglist_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShoppinglistPublicBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup and breaks out on null, so after the block id
    // names the first missing view; for example, if only product_iv is absent, id holds
    // R.id.product_iv.
    missingId: {
      id = R.id.detail_iv;
      ImageView detailIv = rootView.findViewById(id);
      if (detailIv == null) {
        break missingId;
      }

      id = R.id.productDesc_tv;
      TextView productDescTv = rootView.findViewById(id);
      if (productDescTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.productName_tv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException.
      return new TemplateShoppinglistPublicBinding((MaterialCardView) rootView, detailIv,
          productDescTv, productIv, productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

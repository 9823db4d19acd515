/*
 * Holds typed references to the views of the template_order_products layout, so callers can reach
 * them without repeated lookups. A binding comes from one of the inflate overloads, which both end
 * in bind, or from calling bind directly on a view that was already inflated. bind resolves twelve
 * child views by id, plus the RelativeLayout root. It either returns a fully populated instance or
 * throws, so every public field of a returned binding is non-null. The instance keeps no other
 * state, and the views it points to belong to the view hierarchy.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.Common.Helper.CounterView;
import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class TemplateOrderProductsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addListProductOrderBtn;

  @NonNull
  public final MaterialButton addProductOrderBtn;

  @NonNull
  public final LinearLayout containerResumeProductLl;

  @NonNull
  public final CounterView counterViewDetail;

  @NonNull
  public final MaterialCardView fab1;

  @NonNull
  public final TextView nameProductOrderTv;

  @NonNull
  public final TextView priceProductOrderTv;

  @NonNull
  public final ImageView productOrderIv;

  @NonNull
  public final TextView quantityDetailTv;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final TextView regularPriceProductOrderTv;

  @NonNull
  public final TextView totalProductOrderTv;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private TemplateOrderProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addListProductOrderBtn, @NonNull MaterialButton addProductOrderBtn,
      @NonNull LinearLayout containerResumeProductLl, @NonNull CounterView counterViewDetail,
      @NonNull MaterialCardView fab1, @NonNull TextView nameProductOrderTv,
      @NonNull TextView priceProductOrderTv, @NonNull ImageView productOrderIv,
      @NonNull TextView quantityDetailTv, @NonNull TextView quantityTv,
      @NonNull TextView regularPriceProductOrderTv, @NonNull TextView totalProductOrderTv) {
    this.rootView = rootView;
    this.addListProductOrderBtn = addListProductOrderBtn;
    this.addProductOrderBtn = addProductOrderBtn;
    this.containerResumeProductLl = containerResumeProductLl;
    this.counterViewDetail = counterViewDetail;
    this.fab1 = fab1;
    this.nameProductOrderTv = nameProductOrderTv;
    this.priceProductOrderTv = priceProductOrderTv;
    this.productOrderIv = productOrderIv;
    this.quantityDetailTv = quantityDetailTv;
    this.quantityTv = quantityTv;
    this.regularPriceProductOrderTv = regularPriceProductOrderTv;
    this.totalProductOrderTv = totalProductOrderTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The inflater then has no parent from which to
   * build layout params for the root, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static TemplateOrderProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so layout params can be built from
    // it while attaching is left to the explicit addView below. Attaching through the inflater
    // would return the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.template_order_products, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order with findViewById, which searches rootView and its
   * descendants. The first lookup that returns null ends the sequence, and the remaining lookups
   * are skipped.
   */
  @NonNull
  public static TemplateOrderProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed. The label and the String below share a name
    // without conflict because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.addListProductOrderBtn;
      MaterialButton addListProductOrderBtn = rootView.findViewById(id);
      if (addListProductOrderBtn == null) {
        break missingId;
      }

      id = R.id.addProductOrderBtn;
      MaterialButton addProductOrderBtn = rootView.findViewById(id);
      if (addProductOrderBtn == null) {
        break missingId;
      }

      id = R.id.containerResumeProductLl;
      LinearLayout containerResumeProductLl = rootView.findViewById(id);
      if (containerResumeProductLl == null) {
        break missingId;
      }

      id = R.id.counterViewDetail;
      CounterView counterViewDetail = rootView.findViewById(id);
      if (counterViewDetail == null) {
        break missingId;
      }

      id = R.id.fab1;
      MaterialCardView fab1 = rootView.findViewById(id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.nameProductOrderTv;
      TextView nameProductOrderTv = rootView.findViewById(id);
      if (nameProductOrderTv == null) {
        break missingId;
      }

      id = R.id.priceProductOrderTv;
      TextView priceProductOrderTv = rootView.findViewById(id);
      if (priceProductOrderTv == null) {
        break missingId;
      }

      id = R.id.productOrderIv;
      ImageView productOrderIv = rootView.findViewById(id);
      if (productOrderIv == null) {
        break missingId;
      }

      id = R.id.quantityDetailTv;
      TextView quantityDetailTv = rootView.findViewById(id);
      if (quantityDetailTv == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = rootView.findViewById(id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.regularPriceProductOrderTv;
      TextView regularPriceProductOrderTv = rootView.findViewById(id);
      if (regularPriceProductOrderTv == null) {
        break missingId;
      }

      id = R.id.totalProductOrderTv;
      TextView totalProductOrderTv = rootView.findViewById(id);
      if (totalProductOrderTv == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A root that is not a RelativeLayout
      // raises ClassCastException here instead of the missing-view error.
      return new TemplateOrderProductsBinding((RelativeLayout) rootView, addListProductOrderBtn,
          addProductOrderBtn, containerResumeProductLl, counterViewDetail, fab1, nameProductOrderTv,
          priceProductOrderTv, productOrderIv, quantityDetailTv, quantityTv,
          regularPriceProductOrderTv, totalProductOrderTv);
    }
    // getResourceName returns the full resource name, so a missing fab1 gives a message ending in
    // a string of the form package:id/fab1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

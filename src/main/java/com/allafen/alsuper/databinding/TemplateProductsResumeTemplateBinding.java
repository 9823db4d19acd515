/*
 * Binds the template_products_resume_template layout, whose root is a MaterialCardView, to typed
 * references to its children. inflate creates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind finds eight children by id and takes a ninth reference,
 * productContainerCard, from the root itself. It returns the binding only when every lookup
 * succeeds and throws otherwise.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class TemplateProductsResumeTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout containerInfoProduct;

  @NonNull
  public final MaterialCardView fab;

  @NonNull
  public final TextView isReplaceableTv;

  /**
   * Holds the same object as rootView, so this field and getRoot always refer to one card.
   */
  @NonNull
  public final MaterialCardView productContainerCard;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView productUdmTv;

  @NonNull
  public final TextView quantityResumeTv;

  @NonNull
  public final TextView shortDescript;

  private TemplateProductsResumeTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout containerInfoProduct, @NonNull MaterialCardView fab,
      @NonNull TextView isReplaceableTv, @NonNull MaterialCardView productContainerCard,
      @NonNull ImageView productIv, @NonNull TextView productPriceTv,
      @NonNull TextView productUdmTv, @NonNull TextView quantityResumeTv,
      @NonNull TextView shortDescript) {
    this.rootView = rootView;
    this.containerInfoProduct = containerInfoProduct;
    this.fab = fab;
    this.isReplaceableTv = isReplaceableTv;
    this.productContainerCard = productContainerCard;
    this.productIv = productIv;
    this.productPriceTv = productPriceTv;
    this.productUdmTv = productUdmTv;
    this.quantityResumeTv = quantityResumeTv;
    this.shortDescript = shortDescript;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductsResumeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductsResumeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attach is false. When attachToParent is true
    // it is added to parent below, which must be non-null in that case.
    View root = inflater.inflate(R.layout.template_products_resume_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first missing one. The root cast in the
   * middle of the sequence can fail before the later lookups run.
   */
  @NonNull
  public static TemplateProductsResumeTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_info_product;
      LinearLayout containerInfoProduct = rootView.findViewById(id);
      if (containerInfoProduct == null) {
        break missingId;
      }

      id = R.id.fab;
      MaterialCardView fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.is_replaceable_tv;
      TextView isReplaceableTv = rootView.findViewById(id);
      if (isReplaceableTv == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used, and id is left unchanged. A root that is not
      // a MaterialCardView raises ClassCastException here, before productIv and the views after it
      // are checked.
      MaterialCardView productContainerCard = (MaterialCardView) rootView;

      // Both this and the MaterialCardView named fab are located only through their ids in the
      // subtree, so the layout must keep these exact names.
      id = R.id.productIv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = rootView.findViewById(id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.productUdmTv;
      TextView productUdmTv = rootView.findViewById(id);
      if (productUdmTv == null) {
        break missingId;
      }

      id = R.id.quantity_resume_tv;
      TextView quantityResumeTv = rootView.findViewById(id);
      if (quantityResumeTv == null) {
        break missingId;
      }

      id = R.id.short_descript;
      TextView shortDescript = rootView.findViewById(id);
      if (shortDescript == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same object as
      // productContainerCard.
      return new TemplateProductsResumeTemplateBinding((MaterialCardView) rootView,
          containerInfoProduct, fab, isReplaceableTv, productContainerCard, productIv,
          productPriceTv, productUdmTv, quantityResumeTv, shortDescript);
    }
    // Reports the full resource name of the failing id, for example a string ending in
    // :id/short_descript when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

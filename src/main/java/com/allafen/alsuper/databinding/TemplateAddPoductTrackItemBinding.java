/*
 * Binds the template_add_poduct_track_item layout: a MaterialCardView root and the views found in
 * its hierarchy, among them an add button, a like checkbox, a percentage card, an image and
 * several text views. Both inflate overloads route through bind. bind resolves eleven views by id
 * in a fixed order, fills productContainerCard from the root itself, and builds the binding only
 * when every lookup succeeds. The first absent view aborts with a NullPointerException naming its
 * resource. All fields are final, so a binding keeps the views it was built with.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout res/layout/template_add_poduct_track_item.xml.
 *
 * <p>The class expects to see the aforementioned layout resource
 * at compile-time.
 */
public final class TemplateAddPoductTrackItemBinding implements ViewBinding {

  /**
   * This is the root returned by getRoot. productContainerCard refers to this same card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton addProductIb;

  @NonNull
  public final LinearLayout containerInfoProduct;

  @NonNull
  public final LinearLayout containerLikeLl;

  @NonNull
  public final AppCompatCheckBox likeCheckbox;

  @NonNull
  public final MaterialCardView percentageContainerCard;

  @NonNull
  public final TextView percentageTv;

  /**
   * This field is not looked up by id. bind casts the root to fill it, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView productContainerCard;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView secondFormatTv;

  @NonNull
  public final LinearLayout showProductPricedis;

  /**
   * The constructor is private, so instances come only from bind, after each view has been found
   * non-null.
   */
  private TemplateAddPoductTrackItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton addProductIb, @NonNull LinearLayout containerInfoProduct,
      @NonNull LinearLayout containerLikeLl, @NonNull AppCompatCheckBox likeCheckbox,
      @NonNull MaterialCardView percentageContainerCard, @NonNull TextView percentageTv,
      @NonNull MaterialCardView productContainerCard, @NonNull ImageView productIv,
      @NonNull TextView productNameTv, @NonNull TextView productPriceTv,
      @NonNull TextView secondFormatTv, @NonNull LinearLayout showProductPricedis) {
    this.rootView = rootView;
    this.addProductIb = addProductIb;
    this.containerInfoProduct = containerInfoProduct;
    this.containerLikeLl = containerLikeLl;
    this.likeCheckbox = likeCheckbox;
    this.percentageContainerCard = percentageContainerCard;
    this.percentageTv = percentageTv;
    this.productContainerCard = productContainerCard;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
    this.secondFormatTv = secondFormatTv;
    this.showProductPricedis = showProductPricedis;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static TemplateAddPoductTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAddPoductTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // waits for the explicit addView, which runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_add_poduct_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAddPoductTrackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's resource id. The
    // block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.add_product_ib;
      ImageButton addProductIb = rootView.findViewById(id);
      if (addProductIb == null) {
        break missingId;
      }

      id = R.id.container_info_product;
      LinearLayout containerInfoProduct = rootView.findViewById(id);
      if (containerInfoProduct == null) {
        break missingId;
      }

      id = R.id.container_like_ll;
      LinearLayout containerLikeLl = rootView.findViewById(id);
      if (containerLikeLl == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first absent view is reported. For example, if
      // like_checkbox is missing but the three views before it exist, the exception names
      // like_checkbox and the later ids are never checked.
      id = R.id.like_checkbox;
      AppCompatCheckBox likeCheckbox = rootView.findViewById(id);
      if (likeCheckbox == null) {
        break missingId;
      }

      id = R.id.percentage_container_card;
      MaterialCardView percentageContainerCard = rootView.findViewById(id);
      if (percentageContainerCard == null) {
        break missingId;
      }

      id = R.id.percentage_tv;
      TextView percentageTv = rootView.findViewById(id);
      if (percentageTv == null) {
        break missingId;
      }

      // The root card itself fills productContainerCard, so no lookup or null check is needed. A
      // root of another type fails this cast before the remaining ids are searched.
      MaterialCardView productContainerCard = (MaterialCardView) rootView;

      id = R.id.product_iv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextView productPriceTv = rootView.findViewById(id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.second_format_tv;
      TextView secondFormatTv = rootView.findViewById(id);
      if (secondFormatTv == null) {
        break missingId;
      }

      id = R.id.show_product_pricedis;
      LinearLayout showProductPricedis = rootView.findViewById(id);
      if (showProductPricedis == null) {
        break missingId;
      }

      // At this point all eleven looked-up views are non-null, matching the constructor's
      // annotations.
      return new TemplateAddPoductTrackItemBinding((MaterialCardView) rootView, addProductIb,
          containerInfoProduct, containerLikeLl, likeCheckbox, percentageContainerCard,
          percentageTv, productContainerCard, productIv, productNameTv, productPriceTv,
          secondFormatTv, showProductPricedis);
    }
    // Only a break reaches this line, so id is the resource id whose lookup returned null.
    // getResourceName expands it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

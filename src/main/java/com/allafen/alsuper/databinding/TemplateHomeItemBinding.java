/*
 * Holds typed references to the views of the template_home_item layout, whose root is a
 * MaterialCardView. The two inflate overloads inflate that layout and hand the root to bind. bind
 * looks up each child by ID, fails fast on the first missing required one, and builds the instance
 * through the private constructor. Only button2 may be absent; every other field is non-null once
 * construction succeeds.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.Common.Helper.CounterView;
import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class TemplateHomeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Null when the inflated layout has no view with the button2 ID, so callers must check it before
   * use.
   */
  @Nullable
  public final Button button2;

  @NonNull
  public final LinearLayout containerInfoProduct;

  @NonNull
  public final LinearLayout containerLikeLl;

  @NonNull
  public final CounterView homeCounterView;

  @NonNull
  public final AppCompatCheckBox likeCheckbox;

  @NonNull
  public final MaterialCardView percentageContainerCard;

  @NonNull
  public final TextView percentageTv;

  @NonNull
  public final MaterialButton productBtn;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final MaterialCardView productContainerCard;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceDisccountTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView secondFormatTv;

  @NonNull
  public final LinearLayout showProductPricedis;

  @NonNull
  public final MaterialCardView smartOfferCard;

  @NonNull
  public final TextView smartOfferTv;

  /**
   * Only bind calls this, after it has confirmed that each argument except button2 is non-null.
   */
  private TemplateHomeItemBinding(@NonNull MaterialCardView rootView, @Nullable Button button2,
      @NonNull LinearLayout containerInfoProduct, @NonNull LinearLayout containerLikeLl,
      @NonNull CounterView homeCounterView, @NonNull AppCompatCheckBox likeCheckbox,
      @NonNull MaterialCardView percentageContainerCard, @NonNull TextView percentageTv,
      @NonNull MaterialButton productBtn, @NonNull MaterialCardView productContainerCard,
      @NonNull ImageView productIv, @NonNull TextView productNameTv,
      @NonNull TextView productPriceDisccountTv, @NonNull TextView productPriceTv,
      @NonNull TextView secondFormatTv, @NonNull LinearLayout showProductPricedis,
      @NonNull MaterialCardView smartOfferCard, @NonNull TextView smartOfferTv) {
    this.rootView = rootView;
    this.button2 = button2;
    this.containerInfoProduct = containerInfoProduct;
    this.containerLikeLl = containerLikeLl;
    this.homeCounterView = homeCounterView;
    this.likeCheckbox = likeCheckbox;
    this.percentageContainerCard = percentageContainerCard;
    this.percentageTv = percentageTv;
    this.productBtn = productBtn;
    this.productContainerCard = productContainerCard;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
    this.productPriceDisccountTv = productPriceDisccountTv;
    this.productPriceTv = productPriceTv;
    this.secondFormatTv = secondFormatTv;
    this.showProductPricedis = showProductPricedis;
    this.smartOfferCard = smartOfferCard;
    this.smartOfferTv = smartOfferTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is not attached anywhere and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand means the returned root is
    // always the card itself. The parent is still passed so layout params are taken from it. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.template_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHomeItemBinding bind(@NonNull View rootView) {
    // Each required step stores its ID in id before the lookup. When a check breaks out of the
    // labelled block, id therefore names exactly the view that was missing, and the exception
    // below reports it. Checks run in field order: with both container_info_product and
    // percentage_tv absent, the message names container_info_product.
    int id;
    missingId: {
      // Optional view: not present in every layout variant
      Button button2 = rootView.findViewById(R.id.button2);

      // button2 has no check and does not touch id, so its absence never reaches the error path.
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

      id = R.id.home_counter_view;
      CounterView homeCounterView = rootView.findViewById(id);
      if (homeCounterView == null) {
        break missingId;
      }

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

      id = R.id.product_btn;
      MaterialButton productBtn = rootView.findViewById(id);
      if (productBtn == null) {
        break missingId;
      }

      // There is no lookup here; the root is cast to MaterialCardView. A root of another type
      // throws ClassCastException rather than the missing-view exception.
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

      id = R.id.product_price_disccount_tv;
      TextView productPriceDisccountTv = rootView.findViewById(id);
      if (productPriceDisccountTv == null) {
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

      id = R.id.smart_offer_card;
      MaterialCardView smartOfferCard = rootView.findViewById(id);
      if (smartOfferCard == null) {
        break missingId;
      }

      id = R.id.smart_offer_tv;
      TextView smartOfferTv = rootView.findViewById(id);
      if (smartOfferTv == null) {
        break missingId;
      }

      // Reached only when all fifteen required lookups returned a view; the root is cast again for
      // the rootView field.
      return new TemplateHomeItemBinding((MaterialCardView) rootView, button2, containerInfoProduct,
          containerLikeLl, homeCounterView, likeCheckbox, percentageContainerCard, percentageTv,
          productBtn, productContainerCard, productIv, productNameTv, productPriceDisccountTv,
          productPriceTv, secondFormatTv, showProductPricedis, smartOfferCard, smartOfferTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException makes binding to a layout that lacks a required view fail immediately
    // rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

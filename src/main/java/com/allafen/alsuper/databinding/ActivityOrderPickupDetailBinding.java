/*
 * Inflates the activity_order_pickup_detail layout and gives typed access to its RelativeLayout
 * root and thirty child views: nineteen TextViews, four MaterialButtons, three LinearLayouts, two
 * ImageViews, one RatingBar and one RecyclerView. Both inflate overloads end in bind, which finds
 * each child by id and throws a NullPointerException naming the first one it cannot find, so a
 * binding either holds every view or is never created. Fields are final and set once in the
 * private constructor, and nothing here changes the views' contents.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

/**
 * @noinspection ALL
 */
public final class ActivityOrderPickupDetailBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout only after all thirty lookups succeed, so the layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view bind found under the matching R.id constant. Because
   * findViewById's result is assigned straight to the declared type, a view of another class under
   * that id makes bind throw ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final MaterialButton addAllListBtnPickup;

  @NonNull
  public final MaterialButton addProductsBtnPickup;

  @NonNull
  public final TextView ahorrotvDetallePickup;

  @NonNull
  public final MaterialButton calificarBtnPickup;

  @NonNull
  public final TextView cargoInicialTv;

  @NonNull
  public final LinearLayout containerAddresLl;

  @NonNull
  public final LinearLayout containerPaymentLl;

  @NonNull
  public final TextView copyDetalle;

  @NonNull
  public final TextView copyDetalleLinkPickUp;

  @NonNull
  public final ImageView deliveryResumeIcon;

  @NonNull
  public final TextView descuentoClubAlSuperDetalle;

  @NonNull
  public final MaterialButton facturarbtn;

  @NonNull
  public final ImageView iconPayerUvPickup;

  @NonNull
  public final TextView infoPayerTvPickup;

  @NonNull
  public final TextView orderIdTvPickup;

  @NonNull
  public final TextView pickupAddressTvPickup;

  @NonNull
  public final TextView pickupNameTvPickup;

  @NonNull
  public final TextView pickupTimeItemTv;

  @NonNull
  public final TextView pointsChangeDetalle;

  @NonNull
  public final TextView priceRegularResumeTv;

  /**
   * Only the RecyclerView instance is held; bind checks that it exists but sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView productsResumeBuyRvPickup;

  @NonNull
  public final TextView puntosAcumuladosPickup;

  @NonNull
  public final RatingBar ratingPickup;

  @NonNull
  public final TextView rembolsoCargoDetallePicktv;

  @NonNull
  public final TextView rembolsoCargoTituloPicktv;

  @NonNull
  public final LinearLayout resumChargeLl;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView totalPagadotvPickup;

  @NonNull
  public final TextView totalResumeTvPickup;

  @NonNull
  public final TextView typeOrderTv;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind having rejected any null beforehand.
   */
  private ActivityOrderPickupDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addAllListBtnPickup, @NonNull MaterialButton addProductsBtnPickup,
      @NonNull TextView ahorrotvDetallePickup, @NonNull MaterialButton calificarBtnPickup,
      @NonNull TextView cargoInicialTv, @NonNull LinearLayout containerAddresLl,
      @NonNull LinearLayout containerPaymentLl, @NonNull TextView copyDetalle,
      @NonNull TextView copyDetalleLinkPickUp, @NonNull ImageView deliveryResumeIcon,
      @NonNull TextView descuentoClubAlSuperDetalle, @NonNull MaterialButton facturarbtn,
      @NonNull ImageView iconPayerUvPickup, @NonNull TextView infoPayerTvPickup,
      @NonNull TextView orderIdTvPickup, @NonNull TextView pickupAddressTvPickup,
      @NonNull TextView pickupNameTvPickup, @NonNull TextView pickupTimeItemTv,
      @NonNull TextView pointsChangeDetalle, @NonNull TextView priceRegularResumeTv,
      @NonNull RecyclerView productsResumeBuyRvPickup, @NonNull TextView puntosAcumuladosPickup,
      @NonNull RatingBar ratingPickup, @NonNull TextView rembolsoCargoDetallePicktv,
      @NonNull TextView rembolsoCargoTituloPicktv, @NonNull LinearLayout resumChargeLl,
      @NonNull TextView textView16, @NonNull TextView totalPagadotvPickup,
      @NonNull TextView totalResumeTvPickup, @NonNull TextView typeOrderTv) {
    this.rootView = rootView;
    this.addAllListBtnPickup = addAllListBtnPickup;
    this.addProductsBtnPickup = addProductsBtnPickup;
    this.ahorrotvDetallePickup = ahorrotvDetallePickup;
    this.calificarBtnPickup = calificarBtnPickup;
    this.cargoInicialTv = cargoInicialTv;
    this.containerAddresLl = containerAddresLl;
    this.containerPaymentLl = containerPaymentLl;
    this.copyDetalle = copyDetalle;
    this.copyDetalleLinkPickUp = copyDetalleLinkPickUp;
    this.deliveryResumeIcon = deliveryResumeIcon;
    this.descuentoClubAlSuperDetalle = descuentoClubAlSuperDetalle;
    this.facturarbtn = facturarbtn;
    this.iconPayerUvPickup = iconPayerUvPickup;
    this.infoPayerTvPickup = infoPayerTvPickup;
    this.orderIdTvPickup = orderIdTvPickup;
    this.pickupAddressTvPickup = pickupAddressTvPickup;
    this.pickupNameTvPickup = pickupNameTvPickup;
    this.pickupTimeItemTv = pickupTimeItemTv;
    this.pointsChangeDetalle = pointsChangeDetalle;
    this.priceRegularResumeTv = priceRegularResumeTv;
    this.productsResumeBuyRvPickup = productsResumeBuyRvPickup;
    this.puntosAcumuladosPickup = puntosAcumuladosPickup;
    this.ratingPickup = ratingPickup;
    this.rembolsoCargoDetallePicktv = rembolsoCargoDetallePicktv;
    this.rembolsoCargoTituloPicktv = rembolsoCargoTituloPicktv;
    this.resumChargeLl = resumChargeLl;
    this.textView16 = textView16;
    this.totalPagadotvPickup = totalPagadotvPickup;
    this.totalResumeTvPickup = totalResumeTvPickup;
    this.typeOrderTv = typeOrderTv;
  }

  /**
   * Returns the same view bind received; when inflate attaches, this is the inflated layout that
   * was added to parent, not parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityOrderPickupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent, optionally adds the result, then binds it; if bind then throws, the
   * view has already been added to parent when attachToParent is true.
   */
  @NonNull
  public static ActivityOrderPickupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from parent's type, while
    // false keeps inflate returning the layout's own root instead of parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_order_pickup_detail, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere, as long as it is a RelativeLayout whose
   * subtree holds all thirty ids. Success returns from inside the labelled block, so execution
   * reaches the code after it only when a lookup returned null.
   */
  @NonNull
  public static ActivityOrderPickupDetailBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.add_all_list_btn_pickup;
      MaterialButton addAllListBtnPickup = rootView.findViewById(id);
      if (addAllListBtnPickup == null) {
        break missingId;
      }

      id = R.id.add_products_btn_pickup;
      MaterialButton addProductsBtnPickup = rootView.findViewById(id);
      if (addProductsBtnPickup == null) {
        break missingId;
      }

      id = R.id.ahorrotv_detalle_pickup;
      TextView ahorrotvDetallePickup = rootView.findViewById(id);
      if (ahorrotvDetallePickup == null) {
        break missingId;
      }

      id = R.id.calificar_btn_pickup;
      MaterialButton calificarBtnPickup = rootView.findViewById(id);
      if (calificarBtnPickup == null) {
        break missingId;
      }

      id = R.id.cargo_inicial_tv;
      TextView cargoInicialTv = rootView.findViewById(id);
      if (cargoInicialTv == null) {
        break missingId;
      }

      id = R.id.container_addres_ll;
      LinearLayout containerAddresLl = rootView.findViewById(id);
      if (containerAddresLl == null) {
        break missingId;
      }

      id = R.id.container_payment_ll;
      LinearLayout containerPaymentLl = rootView.findViewById(id);
      if (containerPaymentLl == null) {
        break missingId;
      }

      id = R.id.copy_detalle;
      TextView copyDetalle = rootView.findViewById(id);
      if (copyDetalle == null) {
        break missingId;
      }

      id = R.id.copy_detalle_link_pick_up;
      TextView copyDetalleLinkPickUp = rootView.findViewById(id);
      if (copyDetalleLinkPickUp == null) {
        break missingId;
      }

      id = R.id.delivery_resume_icon;
      ImageView deliveryResumeIcon = rootView.findViewById(id);
      if (deliveryResumeIcon == null) {
        break missingId;
      }

      id = R.id.descuento_club_alsuper_detalle;
      TextView descuentoClubAlSuperDetalle = rootView.findViewById(id);
      if (descuentoClubAlSuperDetalle == null) {
        break missingId;
      }

      id = R.id.facturarbtn;
      MaterialButton facturarbtn = rootView.findViewById(id);
      if (facturarbtn == null) {
        break missingId;
      }

      id = R.id.icon_payer_uv_pickup;
      ImageView iconPayerUvPickup = rootView.findViewById(id);
      if (iconPayerUvPickup == null) {
        break missingId;
      }

      id = R.id.info_payer_tv_pickup;
      TextView infoPayerTvPickup = rootView.findViewById(id);
      if (infoPayerTvPickup == null) {
        break missingId;
      }

      id = R.id.order_id_tv_pickup;
      TextView orderIdTvPickup = rootView.findViewById(id);
      if (orderIdTvPickup == null) {
        break missingId;
      }

      id = R.id.pickup_address_tv_pickup;
      TextView pickupAddressTvPickup = rootView.findViewById(id);
      if (pickupAddressTvPickup == null) {
        break missingId;
      }

      id = R.id.pickup_name_tv_pickup;
      TextView pickupNameTvPickup = rootView.findViewById(id);
      if (pickupNameTvPickup == null) {
        break missingId;
      }

      id = R.id.pickup_time_item_tv;
      TextView pickupTimeItemTv = rootView.findViewById(id);
      if (pickupTimeItemTv == null) {
        break missingId;
      }

      id = R.id.points_change_detalle;
      TextView pointsChangeDetalle = rootView.findViewById(id);
      if (pointsChangeDetalle == null) {
        break missingId;
      }

      id = R.id.price_regular_resume_tv;
      TextView priceRegularResumeTv = rootView.findViewById(id);
      if (priceRegularResumeTv == null) {
        break missingId;
      }

      id = R.id.products_resume_buy_rv_pickup;
      RecyclerView productsResumeBuyRvPickup = rootView.findViewById(id);
      if (productsResumeBuyRvPickup == null) {
        break missingId;
      }

      id = R.id.puntos_acumulados_pickup;
      TextView puntosAcumuladosPickup = rootView.findViewById(id);
      if (puntosAcumuladosPickup == null) {
        break missingId;
      }

      // If the layout lacks rating_pickup, the twenty-two lookups above succeed, id is set here,
      // and the null check breaks out, so the error names rating_pickup even if later ids such as
      // textView16 are also missing.
      id = R.id.rating_pickup;
      RatingBar ratingPickup = rootView.findViewById(id);
      if (ratingPickup == null) {
        break missingId;
      }

      id = R.id.rembolso_cargo_detalle_picktv;
      TextView rembolsoCargoDetallePicktv = rootView.findViewById(id);
      if (rembolsoCargoDetallePicktv == null) {
        break missingId;
      }

      id = R.id.rembolso_cargo_titulo_picktv;
      TextView rembolsoCargoTituloPicktv = rootView.findViewById(id);
      if (rembolsoCargoTituloPicktv == null) {
        break missingId;
      }

      id = R.id.resum_charge_ll;
      LinearLayout resumChargeLl = rootView.findViewById(id);
      if (resumChargeLl == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.total_pagadotv_pickup;
      TextView totalPagadotvPickup = rootView.findViewById(id);
      if (totalPagadotvPickup == null) {
        break missingId;
      }

      id = R.id.total_resume_tv_pickup;
      TextView totalResumeTvPickup = rootView.findViewById(id);
      if (totalResumeTvPickup == null) {
        break missingId;
      }

      id = R.id.typeOrderTv;
      TextView typeOrderTv = rootView.findViewById(id);
      if (typeOrderTv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has passed, so a root of another
      // class with all children present fails here with ClassCastException, while a missing child
      // is reported first.
      return new ActivityOrderPickupDetailBinding((RelativeLayout) rootView, addAllListBtnPickup,
          addProductsBtnPickup, ahorrotvDetallePickup, calificarBtnPickup, cargoInicialTv,
          containerAddresLl, containerPaymentLl, copyDetalle, copyDetalleLinkPickUp,
          deliveryResumeIcon, descuentoClubAlSuperDetalle, facturarbtn, iconPayerUvPickup,
          infoPayerTvPickup, orderIdTvPickup, pickupAddressTvPickup, pickupNameTvPickup,
          pickupTimeItemTv, pointsChangeDetalle, priceRegularResumeTv, productsResumeBuyRvPickup,
          puntosAcumuladosPickup, ratingPickup, rembolsoCargoDetallePicktv, rembolsoCargoTituloPicktv,
          resumChargeLl, textView16, totalPagadotvPickup, totalResumeTvPickup, typeOrderTv);
    }
    // getResourceName turns the numeric id into package:type/entry form, so for the example above
    // the message ends in :id/rating_pickup rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

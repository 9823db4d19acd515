/*
 * Binds the view tree of the activity_order_delivery_detail layout to typed fields: the
 * RelativeLayout root plus 35 required child views (buttons, text views, image views, linear
 * layouts, a RecyclerView and a RatingBar). Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated tree to bind, and both paths end in bind. bind looks
 * up each child by id in a fixed order and builds an instance only when every lookup succeeds. The
 * first id that finds no view stops the lookups and is reported by resource name in a
 * NullPointerException, so a returned instance never holds a null view.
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
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null for the life of the binding. The fields are final, but the views they point to belong
 * to the inflated tree and can still be changed by callers.
 */
public final class ActivityOrderDeliveryDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is filled from the id lookup with the matching local name in bind. A
   * field's declared type must match the view class in the layout, or the assignment from
   * findViewById fails with a ClassCastException.
   */
  @NonNull
  public final MaterialButton addAllListBtnDelivery;

  @NonNull
  public final MaterialButton addAllProductsBtn;

  @NonNull
  public final TextView ahorrotvDetalleDelivery;

  @NonNull
  public final MaterialButton calificarBtn;

  @NonNull
  public final LinearLayout canjearPuntos;

  @NonNull
  public final TextView cargoInicialDeliveryTv;

  @NonNull
  public final LinearLayout containerAddresLl;

  @NonNull
  public final LinearLayout containerPaymentLl;

  @NonNull
  public final TextView copyDetalleDelivery;

  @NonNull
  public final TextView copyDetalleLinkDelivery;

  @NonNull
  public final TextView costoEnvioDelivery;

  @NonNull
  public final ImageView deliveryResumeIcon;

  @NonNull
  public final TextView deliveryTimeItemTv;

  @NonNull
  public final TextView descuentoAlsuperDelivery;

  @NonNull
  public final MaterialButton facturarbtnDelivery;

  @NonNull
  public final ImageView iconPayerUv;

  @NonNull
  public final TextView infoPayerTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView pickupAddressTv;

  @NonNull
  public final RecyclerView productsOrderRv;

  @NonNull
  public final TextView propinaTv;

  @NonNull
  public final TextView puntosAcumuladosDelivery;

  @NonNull
  public final TextView puntosDelivery;

  @NonNull
  public final RatingBar ratingDelivery;

  @NonNull
  public final TextView rembolsoCargoDetalleDeliverytv;

  @NonNull
  public final TextView rembolsoCargoTituloDeliverytv;

  @NonNull
  public final LinearLayout resumChargesLl;

  @NonNull
  public final LinearLayout shippingContainerLl;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final LinearLayout tipsContainerLl;

  @NonNull
  public final TextView totalPagadotvDelivery;

  @NonNull
  public final TextView totalProductosDeliver;

  @NonNull
  public final TextView totalResumeTv;

  @NonNull
  public final TextView totalTicketDelivery;

  @NonNull
  public final TextView typeOrderTv;

  /**
   * Private so that no caller can pass null views. This constructor does no checks of its own and
   * relies on bind having verified each argument first, and the parameters must stay in the same
   * order as the argument list at the end of bind.
   */
  private ActivityOrderDeliveryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addAllListBtnDelivery, @NonNull MaterialButton addAllProductsBtn,
      @NonNull TextView ahorrotvDetalleDelivery, @NonNull MaterialButton calificarBtn,
      @NonNull LinearLayout canjearPuntos, @NonNull TextView cargoInicialDeliveryTv,
      @NonNull LinearLayout containerAddresLl, @NonNull LinearLayout containerPaymentLl,
      @NonNull TextView copyDetalleDelivery, @NonNull TextView copyDetalleLinkDelivery,
      @NonNull TextView costoEnvioDelivery, @NonNull ImageView deliveryResumeIcon,
      @NonNull TextView deliveryTimeItemTv, @NonNull TextView descuentoAlsuperDelivery,
      @NonNull MaterialButton facturarbtnDelivery, @NonNull ImageView iconPayerUv,
      @NonNull TextView infoPayerTv, @NonNull TextView orderIdTv, @NonNull TextView pickupAddressTv,
      @NonNull RecyclerView productsOrderRv, @NonNull TextView propinaTv,
      @NonNull TextView puntosAcumuladosDelivery, @NonNull TextView puntosDelivery,
      @NonNull RatingBar ratingDelivery, @NonNull TextView rembolsoCargoDetalleDeliverytv,
      @NonNull TextView rembolsoCargoTituloDeliverytv, @NonNull LinearLayout resumChargesLl,
      @NonNull LinearLayout shippingContainerLl, @NonNull TextView textView16,
      @NonNull LinearLayout tipsContainerLl, @NonNull TextView totalPagadotvDelivery,
      @NonNull TextView totalProductosDeliver, @NonNull TextView totalResumeTv,
      @NonNull TextView totalTicketDelivery, @NonNull TextView typeOrderTv) {
    // Plain one-to-one copies: every parameter is stored unchanged in the field of the same name.
    this.rootView = rootView;
    this.addAllListBtnDelivery = addAllListBtnDelivery;
    this.addAllProductsBtn = addAllProductsBtn;
    this.ahorrotvDetalleDelivery = ahorrotvDetalleDelivery;
    this.calificarBtn = calificarBtn;
    this.canjearPuntos = canjearPuntos;
    this.cargoInicialDeliveryTv = cargoInicialDeliveryTv;
    this.containerAddresLl = containerAddresLl;
    this.containerPaymentLl = containerPaymentLl;
    this.copyDetalleDelivery = copyDetalleDelivery;
    this.copyDetalleLinkDelivery = copyDetalleLinkDelivery;
    this.costoEnvioDelivery = costoEnvioDelivery;
    this.deliveryResumeIcon = deliveryResumeIcon;
    this.deliveryTimeItemTv = deliveryTimeItemTv;
    this.descuentoAlsuperDelivery = descuentoAlsuperDelivery;
    this.facturarbtnDelivery = facturarbtnDelivery;
    this.iconPayerUv = iconPayerUv;
    this.infoPayerTv = infoPayerTv;
    this.orderIdTv = orderIdTv;
    this.pickupAddressTv = pickupAddressTv;
    this.productsOrderRv = productsOrderRv;
    this.propinaTv = propinaTv;
    this.puntosAcumuladosDelivery = puntosAcumuladosDelivery;
    this.puntosDelivery = puntosDelivery;
    this.ratingDelivery = ratingDelivery;
    this.rembolsoCargoDetalleDeliverytv = rembolsoCargoDetalleDeliverytv;
    this.rembolsoCargoTituloDeliverytv = rembolsoCargoTituloDeliverytv;
    this.resumChargesLl = resumChargesLl;
    this.shippingContainerLl = shippingContainerLl;
    this.textView16 = textView16;
    this.tipsContainerLl = tipsContainerLl;
    this.totalPagadotvDelivery = totalPagadotvDelivery;
    this.totalProductosDeliver = totalProductosDeliver;
    this.totalResumeTv = totalResumeTv;
    this.totalTicketDelivery = totalTicketDelivery;
    this.typeOrderTv = typeOrderTv;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout. This is valid only
   * because bind casts the root to that type before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and without attaching it, so the root gets no layout
   * params from a container. The caller must place the view itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOrderDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When attachToParent is false, parent may be null and is used only to build layout
   * params.
   */
  @NonNull
  public static ActivityOrderDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false. With true, LayoutInflater would return the
    // parent rather than the layout's own root, and bind would then search and cast the wrong
    // view. Passing parent still lets the root receive layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_order_delivery_detail, parent, false);
    // Attaching happens after inflation, so the returned root is the inflated RelativeLayout
    // either way, and a parent such as a RecyclerView that forbids addView is never touched unless
    // the caller asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree is checked by the same lookups as any tree passed straight to bind.
    return bind(root);
  }

  /**
   * rootView may be a tree inflated elsewhere, such as by an activity. It must itself be a
   * RelativeLayout and contain every id listed below, otherwise this method throws:
   * ClassCastException for the root's type, NullPointerException for a missing child.
   */
  @NonNull
  public static ActivityOrderDeliveryDetailBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, reported below.
    int id;
    // Any break jumps past the return statement to the code after the block. The block can
    // therefore only end in a constructed binding or in the exception thrown below.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds exactly the id that
      // failed. For example, if the first two views are found and ahorrotv_detalle_delivery is
      // not, id equals R.id.ahorrotv_detalle_delivery when the exception is built.
      id = R.id.addAllListBtn_delivery;
      // findViewById checks rootView itself and then its descendants depth-first, returning the
      // first match. If the layout repeats an id, the first view in that order is bound.
      MaterialButton addAllListBtnDelivery = rootView.findViewById(id);
      // Only the first missing id is ever reported. With several missing, fixing one exposes the
      // next on the following run, in the order of these lookups.
      if (addAllListBtnDelivery == null) {
        break missingId;
      }

      id = R.id.add_all_products_btn;
      MaterialButton addAllProductsBtn = rootView.findViewById(id);
      if (addAllProductsBtn == null) {
        break missingId;
      }

      id = R.id.ahorrotv_detalle_delivery;
      TextView ahorrotvDetalleDelivery = rootView.findViewById(id);
      if (ahorrotvDetalleDelivery == null) {
        break missingId;
      }

      id = R.id.calificar_btn;
      MaterialButton calificarBtn = rootView.findViewById(id);
      if (calificarBtn == null) {
        break missingId;
      }

      id = R.id.canjear_puntos;
      LinearLayout canjearPuntos = rootView.findViewById(id);
      if (canjearPuntos == null) {
        break missingId;
      }

      id = R.id.cargoInicial_delivery_tv;
      TextView cargoInicialDeliveryTv = rootView.findViewById(id);
      if (cargoInicialDeliveryTv == null) {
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

      id = R.id.copy_detalle_delivery;
      TextView copyDetalleDelivery = rootView.findViewById(id);
      if (copyDetalleDelivery == null) {
        break missingId;
      }

      id = R.id.copy_detalle_link_delivery;
      TextView copyDetalleLinkDelivery = rootView.findViewById(id);
      if (copyDetalleLinkDelivery == null) {
        break missingId;
      }

      id = R.id.costo_envio_delivery;
      TextView costoEnvioDelivery = rootView.findViewById(id);
      if (costoEnvioDelivery == null) {
        break missingId;
      }

      id = R.id.delivery_resume_icon;
      ImageView deliveryResumeIcon = rootView.findViewById(id);
      if (deliveryResumeIcon == null) {
        break missingId;
      }

      id = R.id.delivery_time_item_tv;
      TextView deliveryTimeItemTv = rootView.findViewById(id);
      if (deliveryTimeItemTv == null) {
        break missingId;
      }

      id = R.id.descuento_alsuper_delivery;
      TextView descuentoAlsuperDelivery = rootView.findViewById(id);
      if (descuentoAlsuperDelivery == null) {
        break missingId;
      }

      id = R.id.facturarbtn_delivery;
      MaterialButton facturarbtnDelivery = rootView.findViewById(id);
      if (facturarbtnDelivery == null) {
        break missingId;
      }

      id = R.id.icon_payer_uv;
      ImageView iconPayerUv = rootView.findViewById(id);
      if (iconPayerUv == null) {
        break missingId;
      }

      id = R.id.info_payer_tv;
      TextView infoPayerTv = rootView.findViewById(id);
      if (infoPayerTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = rootView.findViewById(id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.pickup_address_tv;
      TextView pickupAddressTv = rootView.findViewById(id);
      if (pickupAddressTv == null) {
        break missingId;
      }

      // The RecyclerView is only looked up here. Its adapter and layout manager are left for the
      // caller to set.
      id = R.id.products_order_rv;
      RecyclerView productsOrderRv = rootView.findViewById(id);
      if (productsOrderRv == null) {
        break missingId;
      }

      id = R.id.propina_tv;
      TextView propinaTv = rootView.findViewById(id);
      if (propinaTv == null) {
        break missingId;
      }

      id = R.id.puntos_acumulados_delivery;
      TextView puntosAcumuladosDelivery = rootView.findViewById(id);
      if (puntosAcumuladosDelivery == null) {
        break missingId;
      }

      id = R.id.puntos_delivery;
      TextView puntosDelivery = rootView.findViewById(id);
      if (puntosDelivery == null) {
        break missingId;
      }

      // The generic findViewById infers RatingBar from this variable's type. A view with this id
      // of another class fails with a ClassCastException rather than a null result.
      id = R.id.rating_delivery;
      RatingBar ratingDelivery = rootView.findViewById(id);
      if (ratingDelivery == null) {
        break missingId;
      }

      id = R.id.rembolsoCargo_detalle_deliverytv;
      TextView rembolsoCargoDetalleDeliverytv = rootView.findViewById(id);
      if (rembolsoCargoDetalleDeliverytv == null) {
        break missingId;
      }

      id = R.id.rembolsoCargo_titulo_deliverytv;
      TextView rembolsoCargoTituloDeliverytv = rootView.findViewById(id);
      if (rembolsoCargoTituloDeliverytv == null) {
        break missingId;
      }

      id = R.id.resum_charges_ll;
      LinearLayout resumChargesLl = rootView.findViewById(id);
      if (resumChargesLl == null) {
        break missingId;
      }

      id = R.id.shipping_container_ll;
      LinearLayout shippingContainerLl = rootView.findViewById(id);
      if (shippingContainerLl == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tips_container_ll;
      LinearLayout tipsContainerLl = rootView.findViewById(id);
      if (tipsContainerLl == null) {
        break missingId;
      }

      id = R.id.totalPagado_tv_delivery;
      TextView totalPagadoTvDelivery = rootView.findViewById(id);
      if (totalPagadoTvDelivery == null) {
        break missingId;
      }

      id = R.id.total_productos_deliver;
      TextView totalProductosDeliver = rootView.findViewById(id);
      if (totalProductosDeliver == null) {
        break missingId;
      }

      id = R.id.total_resume_tv;
      TextView totalResumeTv = rootView.findViewById(id);
      if (totalResumeTv == null) {
        break missingId;
      }

      id = R.id.total_ticket_delivery;
      TextView totalTicketDelivery = rootView.findViewById(id);
      if (totalTicketDelivery == null) {
        break missingId;
      }

      id = R.id.type_order_tv;
      TextView typeOrderTv = rootView.findViewById(id);
      if (typeOrderTv == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned views. The cast throws ClassCastException if the
      // root is not a RelativeLayout, since no earlier step checks the root's type.
      return new ActivityOrderDeliveryDetailBinding((RelativeLayout) rootView,
          addAllListBtnDelivery, addAllProductsBtn, ahorrotvDetalleDelivery, calificarBtn,
          canjearPuntos, cargoInicialDeliveryTv, containerAddresLl, containerPaymentLl,
          copyDetalleDelivery, copyDetalleLinkDelivery, costoEnvioDelivery, deliveryResumeIcon,
          deliveryTimeItemTv, descuentoAlsuperDelivery, facturarbtnDelivery, iconPayerUv,
          infoPayerTv, orderIdTv, pickupAddressTv, productsOrderRv, propinaTv,
          puntosAcumuladosDelivery, puntosDelivery, ratingDelivery, rembolsoCargoDetalleDeliverytv,
          rembolsoCargoTituloDeliverytv, resumChargesLl, shippingContainerLl, textView16,
          tipsContainerLl, totalPagadoTvDelivery, totalProductosDeliver, totalResumeTv,
          totalTicketDelivery, typeOrderTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as written in the resources. If the id is unknown to these resources, this
    // call throws a NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled as NullPointerException and not as a checked exception,
    // so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

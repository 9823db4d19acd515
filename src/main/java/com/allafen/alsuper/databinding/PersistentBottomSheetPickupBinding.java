/*
 * Binds the persistent_bottom_sheet_pickup layout to typed, non-null view references. Callers
 * either inflate the layout through one of the inflate overloads or pass a root they already have
 * to bind. Both paths end in bind, which looks up every required id in a fixed order under the
 * root and only then calls the private constructor. If any lookup returns null, bind stops at that
 * id and throws, so a binding object exists only when every view was found. The root view also
 * serves as the persistentBottomSheet field, and an instance holds no state beyond the view
 * references it was built with.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one final reference per required view plus the root, each set once in the constructor and
 * never reassigned. Adding a view means adding a field, a constructor parameter, an assignment and
 * a lookup in bind together.
 */
public final class PersistentBottomSheetPickupBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind casts the given view to LinearLayout before building the
   * binding, so a root of any other type fails with ClassCastException and never reaches this
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView addProductBtn;

  @NonNull
  public final MaterialButton addToMoreProducts;

  @NonNull
  public final TextView ahorrotvPickup;

  @NonNull
  public final ImageView arrowStatusIv;

  @NonNull
  public final ShapeableImageView avatarChat;

  @NonNull
  public final ImageView backTrackingIv;

  @NonNull
  public final ImageView boxIv;

  @NonNull
  public final TextView boxTv;

  @NonNull
  public final MaterialCardView callBtn;

  @NonNull
  public final MaterialCardView chatBtn;

  @NonNull
  public final LinearLayout chatContainerLl;

  @NonNull
  public final LinearLayout checkoutContentLl;

  @NonNull
  public final MaterialCardView containerAhorroPickupCv;

  @NonNull
  public final MaterialCardView containerRateCv;

  @NonNull
  public final LinearLayout containerRetencionPickLl;

  @NonNull
  public final TextView dateScheduledTv;

  @NonNull
  public final LinearLayout deliveredBackLl;

  @NonNull
  public final ImageView deliveredIco;

  @NonNull
  public final ImageView deliveredIv;

  @NonNull
  public final LinearLayout deliveredStrokeLl;

  @NonNull
  public final TextView deliveredTv;

  @NonNull
  public final TextView descuentoAlsuperTitulotv;

  @NonNull
  public final TextView descuentoAlsupertv;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final LinearLayout headerTrackingLl;

  @NonNull
  public final MaterialButton helpBtn;

  @NonNull
  public final TextView messaeStatusTitleTv;

  @NonNull
  public final TextView messageStatusTv;

  @NonNull
  public final TextView montoRetenidotv;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final TextView moreProductsTrackingTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView namePickerTv;

  @NonNull
  public final LinearLayout orderBackLl;

  @NonNull
  public final ImageView orderIco;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final MaterialButton orderRateBtn;

  @NonNull
  public final LinearLayout orderStrokeLl;

  /**
   * Same instance as rootView, not a separate child. bind fills it from the root cast instead of a
   * findViewById lookup, so changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout persistentBottomSheet;

  @NonNull
  public final LinearLayout pickingBackLl;

  @NonNull
  public final ImageView pickingIco;

  @NonNull
  public final ImageView pickingIv;

  @NonNull
  public final LinearLayout pickingStrokeLl;

  @NonNull
  public final TextView pickingTv;

  @NonNull
  public final LinearLayout productsExpandableLayout;

  /**
   * Only the reference is bound here. bind sets no adapter or layout manager, so callers must
   * attach those before any items can show.
   */
  @NonNull
  public final RecyclerView productsRv;

  @NonNull
  public final TextView puntosCanjeadosPickUp;

  @NonNull
  public final TextView quantityProductTv;

  @NonNull
  public final ImageView reciverOrderIv;

  @NonNull
  public final TextView reciverOrderTv;

  @NonNull
  public final TextView resumenTv;

  @NonNull
  public final TextView retencionPickCopy;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final LinearLayout storeLl;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView totalCompratv;

  @NonNull
  public final TextView totalProd;

  @NonNull
  public final MaterialCardView userDateShopperCv;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument against null.
   */
  private PersistentBottomSheetPickupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView addProductBtn, @NonNull MaterialButton addToMoreProducts,
      @NonNull TextView ahorrotvPickup, @NonNull ImageView arrowStatusIv,
      @NonNull ShapeableImageView avatarChat, @NonNull ImageView backTrackingIv,
      @NonNull ImageView boxIv, @NonNull TextView boxTv, @NonNull MaterialCardView callBtn,
      @NonNull MaterialCardView chatBtn, @NonNull LinearLayout chatContainerLl,
      @NonNull LinearLayout checkoutContentLl, @NonNull MaterialCardView containerAhorroPickupCv,
      @NonNull MaterialCardView containerRateCv, @NonNull LinearLayout containerRetencionPickLl,
      @NonNull TextView dateScheduledTv, @NonNull LinearLayout deliveredBackLl,
      @NonNull ImageView deliveredIco, @NonNull ImageView deliveredIv,
      @NonNull LinearLayout deliveredStrokeLl, @NonNull TextView deliveredTv,
      @NonNull TextView descuentoAlsuperTitulotv, @NonNull TextView descuentoAlsupertv,
      @NonNull LinearLayout expandableLayout, @NonNull LinearLayout headerTrackingLl,
      @NonNull MaterialButton helpBtn, @NonNull TextView messaeStatusTitleTv,
      @NonNull TextView messageStatusTv, @NonNull TextView montoRetenidotv,
      @NonNull LinearLayout moreLl, @NonNull TextView moreProductsTrackingTv,
      @NonNull TextView moreTv, @NonNull TextView namePickerTv, @NonNull LinearLayout orderBackLl,
      @NonNull ImageView orderIco, @NonNull TextView orderIdTv,
      @NonNull MaterialButton orderRateBtn, @NonNull LinearLayout orderStrokeLl,
      @NonNull LinearLayout persistentBottomSheet, @NonNull LinearLayout pickingBackLl,
      @NonNull ImageView pickingIco, @NonNull ImageView pickingIv,
      @NonNull LinearLayout pickingStrokeLl, @NonNull TextView pickingTv,
      @NonNull LinearLayout productsExpandableLayout, @NonNull RecyclerView productsRv,
      @NonNull TextView puntosCanjeadosPickUp, @NonNull TextView quantityProductTv,
      @NonNull ImageView reciverOrderIv, @NonNull TextView reciverOrderTv,
      @NonNull TextView resumenTv, @NonNull TextView retencionPickCopy,
      @NonNull MaterialCardView statusCard, @NonNull LinearLayout storeLl,
      @NonNull TextView storeNameTv, @NonNull TextView textView25, @NonNull TextView totalCompratv,
      @NonNull TextView totalProd, @NonNull MaterialCardView userDateShopperCv) {
    // Fields are assigned from parameters of the same name. Many parameters share a type such as
    // TextView or LinearLayout, so the call in bind must pass its arguments in exactly this order:
    // a swapped pair would still compile but bind the wrong views.
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.addToMoreProducts = addToMoreProducts;
    this.ahorrotvPickup = ahorrotvPickup;
    this.arrowStatusIv = arrowStatusIv;
    this.avatarChat = avatarChat;
    this.backTrackingIv = backTrackingIv;
    this.boxIv = boxIv;
    this.boxTv = boxTv;
    this.callBtn = callBtn;
    this.chatBtn = chatBtn;
    this.chatContainerLl = chatContainerLl;
    this.checkoutContentLl = checkoutContentLl;
    this.containerAhorroPickupCv = containerAhorroPickupCv;
    this.containerRateCv = containerRateCv;
    this.containerRetencionPickLl = containerRetencionPickLl;
    this.dateScheduledTv = dateScheduledTv;
    this.deliveredBackLl = deliveredBackLl;
    this.deliveredIco = deliveredIco;
    this.deliveredIv = deliveredIv;
    this.deliveredStrokeLl = deliveredStrokeLl;
    this.deliveredTv = deliveredTv;
    this.descuentoAlsuperTitulotv = descuentoAlsuperTitulotv;
    this.descuentoAlsupertv = descuentoAlsupertv;
    this.expandableLayout = expandableLayout;
    this.headerTrackingLl = headerTrackingLl;
    this.helpBtn = helpBtn;
    this.messaeStatusTitleTv = messaeStatusTitleTv;
    this.messageStatusTv = messageStatusTv;
    this.montoRetenidotv = montoRetenidotv;
    this.moreLl = moreLl;
    this.moreProductsTrackingTv = moreProductsTrackingTv;
    this.moreTv = moreTv;
    this.namePickerTv = namePickerTv;
    this.orderBackLl = orderBackLl;
    this.orderIco = orderIco;
    this.orderIdTv = orderIdTv;
    this.orderRateBtn = orderRateBtn;
    this.orderStrokeLl = orderStrokeLl;
    this.persistentBottomSheet = persistentBottomSheet;
    this.pickingBackLl = pickingBackLl;
    this.pickingIco = pickingIco;
    this.pickingIv = pickingIv;
    this.pickingStrokeLl = pickingStrokeLl;
    this.pickingTv = pickingTv;
    this.productsExpandableLayout = productsExpandableLayout;
    this.productsRv = productsRv;
    this.puntosCanjeadosPickUp = puntosCanjeadosPickUp;
    this.quantityProductTv = quantityProductTv;
    this.reciverOrderIv = reciverOrderIv;
    this.reciverOrderTv = reciverOrderTv;
    this.resumenTv = resumenTv;
    this.retencionPickCopy = retencionPickCopy;
    this.statusCard = statusCard;
    this.storeLl = storeLl;
    this.storeNameTv = storeNameTv;
    this.textView25 = textView25;
    this.totalCompratv = totalCompratv;
    this.totalProd = totalProd;
    this.userDateShopperCv = userDateShopperCv;
  }

  /**
   * Returns the same LinearLayout that persistentBottomSheet holds. The return type is narrowed
   * here from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment. The layout_ attributes on
   * the layout's root element then have no parent to build LayoutParams from, and the caller must
   * add the returned root to a container itself.
   */
  @NonNull
  public static PersistentBottomSheetPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly. With false, parent may be null and is used only while inflating.
   */
  @NonNull
  public static PersistentBottomSheetPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type from the root
    // element's attributes. Passing false keeps the inflater from attaching, so it returns the
    // inflated root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.persistent_bottom_sheet_pickup, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same hierarchy as attaching inside the inflater
      // while still keeping a reference to the inflated root.
      parent.addView(root);
    }
    // Any required id missing from the inflated layout surfaces here as the exception thrown by
    // bind. If attachToParent was true, the root has already been added to parent at that point.
    return bind(root);
  }

  /**
   * Accepts a root inflated by other code and resolves every required child under it. findViewById
   * searches the root and all its descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static PersistentBottomSheetPickupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labelled block used as a single failure exit. Each null result breaks out of it with id
    // still holding the id that failed, and control falls through to the error path after the
    // block. Only a complete set of views reaches the return inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so only the first missing
      // id is reported. For example, if box_tv is absent, the seven lookups before it succeed and
      // the check after the box_tv lookup breaks out with id set to R.id.box_tv. callBtn and every
      // later id are never looked up.
      id = R.id.addProductBtn;
      // findViewById is generic in its return type. A view that has this id but is not a
      // MaterialCardView therefore fails with ClassCastException at this assignment rather than
      // being reported as missing.
      MaterialCardView addProductBtn = rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.addToMoreProducts;
      MaterialButton addToMoreProducts = rootView.findViewById(id);
      if (addToMoreProducts == null) {
        break missingId;
      }

      id = R.id.ahorrotv_pickup;
      TextView ahorrotvPickup = rootView.findViewById(id);
      if (ahorrotvPickup == null) {
        break missingId;
      }

      id = R.id.arrow_status_iv;
      ImageView arrowStatusIv = rootView.findViewById(id);
      if (arrowStatusIv == null) {
        break missingId;
      }

      id = R.id.avatar_chat;
      ShapeableImageView avatarChat = rootView.findViewById(id);
      if (avatarChat == null) {
        break missingId;
      }

      id = R.id.back_tracking_iv;
      ImageView backTrackingIv = rootView.findViewById(id);
      if (backTrackingIv == null) {
        break missingId;
      }

      id = R.id.box_iv;
      ImageView boxIv = rootView.findViewById(id);
      if (boxIv == null) {
        break missingId;
      }

      id = R.id.box_tv;
      TextView boxTv = rootView.findViewById(id);
      if (boxTv == null) {
        break missingId;
      }

      id = R.id.callBtn;
      MaterialCardView callBtn = rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.chatBtn;
      MaterialCardView chatBtn = rootView.findViewById(id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.chatContainerLl;
      LinearLayout chatContainerLl = rootView.findViewById(id);
      if (chatContainerLl == null) {
        break missingId;
      }

      id = R.id.checkoutContentLl;
      LinearLayout checkoutContentLl = rootView.findViewById(id);
      if (checkoutContentLl == null) {
        break missingId;
      }

      id = R.id.container_ahorro_pickup_cv;
      MaterialCardView containerAhorroPickupCv = rootView.findViewById(id);
      if (containerAhorroPickupCv == null) {
        break missingId;
      }

      id = R.id.container_rate_cv;
      MaterialCardView containerRateCv = rootView.findViewById(id);
      if (containerRateCv == null) {
        break missingId;
      }

      id = R.id.container_retencion_pick_ll;
      LinearLayout containerRetencionPickLl = rootView.findViewById(id);
      if (containerRetencionPickLl == null) {
        break missingId;
      }

      id = R.id.date_scheduled_tv;
      TextView dateScheduledTv = rootView.findViewById(id);
      if (dateScheduledTv == null) {
        break missingId;
      }

      id = R.id.delivered_back_ll;
      LinearLayout deliveredBackLl = rootView.findViewById(id);
      if (deliveredBackLl == null) {
        break missingId;
      }

      id = R.id.delivered_ico;
      ImageView deliveredIco = rootView.findViewById(id);
      if (deliveredIco == null) {
        break missingId;
      }

      id = R.id.delivered_iv;
      ImageView deliveredIv = rootView.findViewById(id);
      if (deliveredIv == null) {
        break missingId;
      }

      id = R.id.delivered_stroke_ll;
      LinearLayout deliveredStrokeLl = rootView.findViewById(id);
      if (deliveredStrokeLl == null) {
        break missingId;
      }

      id = R.id.delivered_tv;
      TextView deliveredTv = rootView.findViewById(id);
      if (deliveredTv == null) {
        break missingId;
      }

      id = R.id.descuento_alsuper_titulotv;
      TextView descuentoAlsuperTitulotv = rootView.findViewById(id);
      if (descuentoAlsuperTitulotv == null) {
        break missingId;
      }

      id = R.id.descuento_alsupertv;
      TextView descuentoAlsupertv = rootView.findViewById(id);
      if (descuentoAlsupertv == null) {
        break missingId;
      }

      // R.id names are case-sensitive, so the layout must spell this id with exactly this mixed
      // case.
      id = R.id.expandable_Layout;
      LinearLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.header_tracking_ll;
      LinearLayout headerTrackingLl = rootView.findViewById(id);
      if (headerTrackingLl == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      MaterialButton helpBtn = rootView.findViewById(id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.messae_status_title_tv;
      TextView messaeStatusTitleTv = rootView.findViewById(id);
      if (messaeStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.message_status_tv;
      TextView messageStatusTv = rootView.findViewById(id);
      if (messageStatusTv == null) {
        break missingId;
      }

      id = R.id.monto_retenidotv;
      TextView montoRetenidotv = rootView.findViewById(id);
      if (montoRetenidotv == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = rootView.findViewById(id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.more_products_tracking_tv;
      TextView moreProductsTrackingTv = rootView.findViewById(id);
      if (moreProductsTrackingTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.name_picker_tv;
      TextView namePickerTv = rootView.findViewById(id);
      if (namePickerTv == null) {
        break missingId;
      }

      id = R.id.order_back_ll;
      LinearLayout orderBackLl = rootView.findViewById(id);
      if (orderBackLl == null) {
        break missingId;
      }

      id = R.id.order_ico;
      ImageView orderIco = rootView.findViewById(id);
      if (orderIco == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = rootView.findViewById(id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.order_rate_btn;
      MaterialButton orderRateBtn = rootView.findViewById(id);
      if (orderRateBtn == null) {
        break missingId;
      }

      id = R.id.order_stroke_ll;
      LinearLayout orderStrokeLl = rootView.findViewById(id);
      if (orderStrokeLl == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is cast and reused, so it can never be reported
      // as missing. A root that is not a LinearLayout throws ClassCastException here, after the
      // earlier lookups have already succeeded.
      LinearLayout persistentBottomSheet = (LinearLayout) rootView;

      id = R.id.picking_back_ll;
      LinearLayout pickingBackLl = rootView.findViewById(id);
      if (pickingBackLl == null) {
        break missingId;
      }

      id = R.id.picking_ico;
      ImageView pickingIco = rootView.findViewById(id);
      if (pickingIco == null) {
        break missingId;
      }

      id = R.id.picking_iv;
      ImageView pickingIv = rootView.findViewById(id);
      if (pickingIv == null) {
        break missingId;
      }

      id = R.id.picking_stroke_ll;
      LinearLayout pickingStrokeLl = rootView.findViewById(id);
      if (pickingStrokeLl == null) {
        break missingId;
      }

      id = R.id.picking_tv;
      TextView pickingTv = rootView.findViewById(id);
      if (pickingTv == null) {
        break missingId;
      }

      id = R.id.products_expandable_Layout;
      LinearLayout productsExpandableLayout = rootView.findViewById(id);
      if (productsExpandableLayout == null) {
        break missingId;
      }

      id = R.id.products_rv;
      // Typed as RecyclerView, so the view with this id must be a RecyclerView or a subclass of
      // it.
      RecyclerView productsRv = rootView.findViewById(id);
      if (productsRv == null) {
        break missingId;
      }

      id = R.id.puntos_canjeados_pick_up;
      TextView puntosCanjeadosPickUp = rootView.findViewById(id);
      if (puntosCanjeadosPickUp == null) {
        break missingId;
      }

      id = R.id.quantity_product_tv;
      TextView quantityProductTv = rootView.findViewById(id);
      if (quantityProductTv == null) {
        break missingId;
      }

      id = R.id.reciver_order_iv;
      ImageView reciverOrderIv = rootView.findViewById(id);
      if (reciverOrderIv == null) {
        break missingId;
      }

      id = R.id.reciver_order_tv;
      TextView reciverOrderTv = rootView.findViewById(id);
      if (reciverOrderTv == null) {
        break missingId;
      }

      id = R.id.resumen_tv;
      TextView resumenTv = rootView.findViewById(id);
      if (resumenTv == null) {
        break missingId;
      }

      id = R.id.retencion_pick_copy;
      TextView retencionPickCopy = rootView.findViewById(id);
      if (retencionPickCopy == null) {
        break missingId;
      }

      id = R.id.status_card;
      MaterialCardView statusCard = rootView.findViewById(id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.storeLl;
      LinearLayout storeLl = rootView.findViewById(id);
      if (storeLl == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = rootView.findViewById(id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.total_compratv;
      TextView totalCompratv = rootView.findViewById(id);
      if (totalCompratv == null) {
        break missingId;
      }

      id = R.id.total_prod;
      TextView totalProd = rootView.findViewById(id);
      if (totalProd == null) {
        break missingId;
      }

      id = R.id.user_date_shopper_cv;
      MaterialCardView userDateShopperCv = rootView.findViewById(id);
      // Last required lookup; passing this check means every id resolved.
      if (userDateShopperCv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast a second
      // time here and passed both as rootView and, through persistentBottomSheet, as a public
      // field.
      return new PersistentBottomSheetPickupBinding((LinearLayout) rootView, addProductBtn,
          addToMoreProducts, ahorrotvPickup, arrowStatusIv, avatarChat, backTrackingIv, boxIv,
          boxTv, callBtn, chatBtn, chatContainerLl, checkoutContentLl, containerAhorroPickupCv,
          containerRateCv, containerRetencionPickLl, dateScheduledTv, deliveredBackLl, deliveredIco,
          deliveredIv, deliveredStrokeLl, deliveredTv, descuentoAlsuperTitulotv, descuentoAlsupertv,
          expandableLayout, headerTrackingLl, helpBtn, messaeStatusTitleTv, messageStatusTv,
          montoRetenidotv, moreLl, moreProductsTrackingTv, moreTv, namePickerTv, orderBackLl,
          orderIco, orderIdTv, orderRateBtn, orderStrokeLl, persistentBottomSheet, pickingBackLl,
          pickingIco, pickingIv, pickingStrokeLl, pickingTv, productsExpandableLayout, productsRv,
          puntosCanjeadosPickUp, quantityProductTv, reciverOrderIv, reciverOrderTv, resumenTv,
          retencionPickCopy, statusCard, storeLl, storeNameTv, textView25, totalCompratv, totalProd,
          userDateShopperCv);
    }
    // Reached only through a break, so id is the first id that failed. getResourceName turns the
    // numeric id into its package:type/entry name. The message therefore names the layout id, for
    // example one ending in id/box_tv, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to the caller of bind or inflate. No binding is returned and
    // no partly filled instance is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

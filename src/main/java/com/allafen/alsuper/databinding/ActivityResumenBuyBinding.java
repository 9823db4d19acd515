/*
 * Holds typed references to every view that the activity_resumen_buy layout must contain, so
 * screen code can reach them as fields instead of by repeated id lookups. Callers get an instance
 * either from inflate, which builds the layout from resources, or from bind, when the view tree
 * already exists; both paths end in bind. bind looks up each of the 54 views by id under the given
 * root, and the private constructor stores them together with that root, which must be a
 * RelativeLayout. If any id is absent, no instance is produced and a NullPointerException naming
 * that id is thrown. The binding keeps no other state, and the views stay owned by their own
 * hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Final and with a private constructor, so the only ways to get an instance are the static inflate
 * and bind factories.
 */
public final class ActivityResumenBuyBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot; it is typed RelativeLayout because bind casts
   * the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a binding never switches
   * to a different view; each refers to a view that bind found under rootView.
   */
  @NonNull
  public final TextView activatePointTv;

  @NonNull
  public final LinearLayout ahorroContainerLl;

  @NonNull
  public final TextView ahorroresumen;

  @NonNull
  public final LinearLayout containerAddresLl;

  @NonNull
  public final LinearLayout containerAddresLl2;

  @NonNull
  public final LinearLayout containerButtonLl;

  @NonNull
  public final LinearLayout containerDeliveryNotesLl;

  @NonNull
  public final LinearLayout containerMethodCardLl;

  @NonNull
  public final LinearLayout containerPaymentLl;

  @NonNull
  public final LinearLayout containerPickupLl;

  @NonNull
  public final LinearLayout containerPreferencesLl;

  @NonNull
  public final LinearLayout containerPropinaLl;

  /**
   * The only MaterialCardView field; every other container bound here is a LinearLayout.
   */
  @NonNull
  public final MaterialCardView couponDiscountContainerCard;

  @NonNull
  public final LinearLayout couponDiscountContainerLl;

  @NonNull
  public final TextView couponStatusTv;

  @NonNull
  public final ImageView deliveryResumeIcon;

  /**
   * fiveBtn, makeOrderBtn, otherBtn, threeBtn, twoBtn and zeroBtn are all MaterialButtons looked
   * up by their own ids; the binding sets no listeners or text on any of them.
   */
  @NonNull
  public final MaterialButton fiveBtn;

  @NonNull
  public final ImageView iconPaymenIv;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout interchangeCardPointsLl;

  @NonNull
  public final MaterialButton makeOrderBtn;

  @NonNull
  public final TextView montoRetenidoBuy;

  @NonNull
  public final TextView nameRecivesTv;

  @NonNull
  public final TextView numberCardTv;

  @NonNull
  public final MaterialButton otherBtn;

  @NonNull
  public final TextView pickupAddressTv;

  @NonNull
  public final TextView pickupNameTv;

  @NonNull
  public final TextView pickupTimeHeadTv;

  @NonNull
  public final TextView pickupTimeItemTv;

  @NonNull
  public final TextView pointsChangeTv;

  @NonNull
  public final LinearLayout pointsClubAlsperContainerLl;

  @NonNull
  public final TextView pointsClubAlsuperTv;

  /**
   * Only a reference to the list view; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productsResumeBuyRv;

  @NonNull
  public final TextView propinaTv;

  @NonNull
  public final TextView propitaTitulo;

  @NonNull
  public final TextView receivesTitle;

  @NonNull
  public final TextView retencionCopy;

  @NonNull
  public final LinearLayout shippingResumeContainerLl;

  @NonNull
  public final TextView shippingTv;

  @NonNull
  public final ImageView statusCouponIv;

  @NonNull
  public final TextView subtotalTv;

  @NonNull
  public final MaterialButton threeBtn;

  @NonNull
  public final TextView timeShippingTv;

  @NonNull
  public final LinearLayout tipsResumeContainerLl;

  @NonNull
  public final TextView totalPointsTv;

  @NonNull
  public final TextView totalProductsTv;

  @NonNull
  public final TextView totalResumeTv;

  @NonNull
  public final TextView tvAdversment;

  @NonNull
  public final TextView tvProductos;

  @NonNull
  public final MaterialButton twoBtn;

  @NonNull
  public final TextView txtMessageRetencion;

  @NonNull
  public final TextView txtMessageRetencionUpon;

  @NonNull
  public final TextView typeOrderTv;

  @NonNull
  public final MaterialButton zeroBtn;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null; the
   * argument order in bind must match this parameter list exactly, because many parameters share a
   * type and a swapped pair would still compile.
   */
  private ActivityResumenBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activatePointTv, @NonNull LinearLayout ahorroContainerLl,
      @NonNull TextView ahorroresumen, @NonNull LinearLayout containerAddresLl,
      @NonNull LinearLayout containerAddresLl2, @NonNull LinearLayout containerButtonLl,
      @NonNull LinearLayout containerDeliveryNotesLl, @NonNull LinearLayout containerMethodCardLl,
      @NonNull LinearLayout containerPaymentLl, @NonNull LinearLayout containerPickupLl,
      @NonNull LinearLayout containerPreferencesLl, @NonNull LinearLayout containerPropinaLl,
      @NonNull MaterialCardView couponDiscountContainerCard,
      @NonNull LinearLayout couponDiscountContainerLl, @NonNull TextView couponStatusTv,
      @NonNull ImageView deliveryResumeIcon, @NonNull MaterialButton fiveBtn,
      @NonNull ImageView iconPaymenIv, @NonNull ImageView imageView3,
      @NonNull LinearLayout interchangeCardPointsLl, @NonNull MaterialButton makeOrderBtn,
      @NonNull TextView montoRetenidoBuy, @NonNull TextView nameRecivesTv,
      @NonNull TextView numberCardTv, @NonNull MaterialButton otherBtn,
      @NonNull TextView pickupAddressTv, @NonNull TextView pickupNameTv,
      @NonNull TextView pickupTimeHeadTv, @NonNull TextView pickupTimeItemTv,
      @NonNull TextView pointsChangeTv, @NonNull LinearLayout pointsClubAlsperContainerLl,
      @NonNull TextView pointsClubAlsuperTv, @NonNull RecyclerView productsResumeBuyRv,
      @NonNull TextView propinaTv, @NonNull TextView propitaTitulo, @NonNull TextView receivesTitle,
      @NonNull TextView retencionCopy, @NonNull LinearLayout shippingResumeContainerLl,
      @NonNull TextView shippingTv, @NonNull ImageView statusCouponIv,
      @NonNull TextView subtotalTv, @NonNull MaterialButton threeBtn,
      @NonNull TextView timeShippingTv, @NonNull LinearLayout tipsResumeContainerLl,
      @NonNull TextView totalPointsTv, @NonNull TextView totalProductsTv,
      @NonNull TextView totalResumeTv, @NonNull TextView tvAdversment, @NonNull TextView tvProductos,
      @NonNull MaterialButton twoBtn, @NonNull TextView txtMessageRetencion,
      @NonNull TextView txtMessageRetencionUpon, @NonNull TextView typeOrderTv,
      @NonNull MaterialButton zeroBtn) {
    // Plain field stores; no view is changed, so creating the binding has no visible effect on the
    // screen.
    this.rootView = rootView;
    this.activatePointTv = activatePointTv;
    this.ahorroContainerLl = ahorroContainerLl;
    this.ahorroresumen = ahorroresumen;
    this.containerAddresLl = containerAddresLl;
    this.containerAddresLl2 = containerAddresLl2;
    this.containerButtonLl = containerButtonLl;
    this.containerDeliveryNotesLl = containerDeliveryNotesLl;
    this.containerMethodCardLl = containerMethodCardLl;
    this.containerPaymentLl = containerPaymentLl;
    this.containerPickupLl = containerPickupLl;
    this.containerPreferencesLl = containerPreferencesLl;
    this.containerPropinaLl = containerPropinaLl;
    this.couponDiscountContainerCard = couponDiscountContainerCard;
    this.couponDiscountContainerLl = couponDiscountContainerLl;
    this.couponStatusTv = couponStatusTv;
    this.deliveryResumeIcon = deliveryResumeIcon;
    this.fiveBtn = fiveBtn;
    this.iconPaymenIv = iconPaymenIv;
    this.imageView3 = imageView3;
    this.interchangeCardPointsLl = interchangeCardPointsLl;
    this.makeOrderBtn = makeOrderBtn;
    this.montoRetenidoBuy = montoRetenidoBuy;
    this.nameRecivesTv = nameRecivesTv;
    this.numberCardTv = numberCardTv;
    this.otherBtn = otherBtn;
    this.pickupAddressTv = pickupAddressTv;
    this.pickupNameTv = pickupNameTv;
    this.pickupTimeHeadTv = pickupTimeHeadTv;
    this.pickupTimeItemTv = pickupTimeItemTv;
    this.pointsChangeTv = pointsChangeTv;
    this.pointsClubAlsperContainerLl = pointsClubAlsperContainerLl;
    this.pointsClubAlsuperTv = pointsClubAlsuperTv;
    this.productsResumeBuyRv = productsResumeBuyRv;
    this.propinaTv = propinaTv;
    this.propitaTitulo = propitaTitulo;
    this.receivesTitle = receivesTitle;
    this.retencionCopy = retencionCopy;
    this.shippingResumeContainerLl = shippingResumeContainerLl;
    this.shippingTv = shippingTv;
    this.statusCouponIv = statusCouponIv;
    this.subtotalTv = subtotalTv;
    this.threeBtn = threeBtn;
    this.timeShippingTv = timeShippingTv;
    this.tipsResumeContainerLl = tipsResumeContainerLl;
    this.totalPointsTv = totalPointsTv;
    this.totalProductsTv = totalProductsTv;
    this.totalResumeTv = totalResumeTv;
    this.tvAdversment = tvAdversment;
    this.tvProductos = tvProductos;
    this.twoBtn = twoBtn;
    this.txtMessageRetencion = txtMessageRetencion;
    this.txtMessageRetencionUpon = txtMessageRetencionUpon;
    this.typeOrderTv = typeOrderTv;
    this.zeroBtn = zeroBtn;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout type, so callers can pass the
   * root to setContentView or add it to a parent without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root's layout_ attributes are not resolved against
   * any container, and the result stays detached until the caller attaches it, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityResumenBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityResumenBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout parameters suited to that container, while
    // false stops the inflater from attaching, so it returns the inflated root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_resumen_buy, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating with attach enabled,
      // but keeps root pointing at the layout's own top view for bind.
      parent.addView(root);
    }
    // Freshly inflated views go through the same required-view checks as a tree passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, as long as it is a RelativeLayout containing every id
   * checked below; a missing id throws NullPointerException, and a root of another class fails
   * with ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityResumenBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is reassigned before every lookup, so when control leaves the block early it still names
    // the view that was absent, and the error path needs no separate branch per view.
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match; the result
      // is cast to the declared variable type, so a view with this id but a different class throws
      // ClassCastException here instead of reaching the null check.
      id = R.id.activate_point_tv;
      TextView activatePointTv = rootView.findViewById(id);
      if (activatePointTv == null) {
        break missingId;
      }

      // Lookups run in a fixed order: if activate_point_tv is present but ahorro_container_ll is
      // not, the block exits here, the message names ahorro_container_ll, and later ids are never
      // checked.
      id = R.id.ahorro_container_ll;
      LinearLayout ahorroContainerLl = rootView.findViewById(id);
      if (ahorroContainerLl == null) {
        break missingId;
      }

      id = R.id.ahorroresumen;
      TextView ahorroresumen = rootView.findViewById(id);
      if (ahorroresumen == null) {
        break missingId;
      }

      id = R.id.container_addres_ll;
      LinearLayout containerAddresLl = rootView.findViewById(id);
      if (containerAddresLl == null) {
        break missingId;
      }

      id = R.id.container_addres_ll2;
      LinearLayout containerAddresLl2 = rootView.findViewById(id);
      if (containerAddresLl2 == null) {
        break missingId;
      }

      id = R.id.container_button_ll;
      LinearLayout containerButtonLl = rootView.findViewById(id);
      if (containerButtonLl == null) {
        break missingId;
      }

      id = R.id.container_delivery_notes_ll;
      LinearLayout containerDeliveryNotesLl = rootView.findViewById(id);
      if (containerDeliveryNotesLl == null) {
        break missingId;
      }

      id = R.id.container_method_card_ll;
      LinearLayout containerMethodCardLl = rootView.findViewById(id);
      if (containerMethodCardLl == null) {
        break missingId;
      }

      id = R.id.container_payment_ll;
      LinearLayout containerPaymentLl = rootView.findViewById(id);
      if (containerPaymentLl == null) {
        break missingId;
      }

      id = R.id.container_pickup_ll;
      LinearLayout containerPickupLl = rootView.findViewById(id);
      if (containerPickupLl == null) {
        break missingId;
      }

      id = R.id.container_preferences_ll;
      LinearLayout containerPreferencesLl = rootView.findViewById(id);
      if (containerPreferencesLl == null) {
        break missingId;
      }

      id = R.id.container_propina_ll;
      LinearLayout containerPropinaLl = rootView.findViewById(id);
      if (containerPropinaLl == null) {
        break missingId;
      }

      id = R.id.coupon_discount_container_card;
      MaterialCardView couponDiscountContainerCard = rootView.findViewById(id);
      if (couponDiscountContainerCard == null) {
        break missingId;
      }

      id = R.id.coupon_discount_container_ll;
      LinearLayout couponDiscountContainerLl = rootView.findViewById(id);
      if (couponDiscountContainerLl == null) {
        break missingId;
      }

      id = R.id.coupon_status_tv;
      TextView couponStatusTv = rootView.findViewById(id);
      if (couponStatusTv == null) {
        break missingId;
      }

      id = R.id.delivery_resume_icon;
      ImageView deliveryResumeIcon = rootView.findViewById(id);
      if (deliveryResumeIcon == null) {
        break missingId;
      }

      id = R.id.five_btn;
      MaterialButton fiveBtn = rootView.findViewById(id);
      if (fiveBtn == null) {
        break missingId;
      }

      id = R.id.icon_paymen_iv;
      ImageView iconPaymenIv = rootView.findViewById(id);
      if (iconPaymenIv == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.interchange_card_points_ll;
      LinearLayout interchangeCardPointsLl = rootView.findViewById(id);
      if (interchangeCardPointsLl == null) {
        break missingId;
      }

      // Every view here is required, including ones a screen may hide; a layout that lacks any of
      // them, such as make_order_btn, cannot be bound at all.
      id = R.id.make_order_btn;
      MaterialButton makeOrderBtn = rootView.findViewById(id);
      if (makeOrderBtn == null) {
        break missingId;
      }

      id = R.id.monto_retenido_buy;
      TextView montoRetenidoBuy = rootView.findViewById(id);
      if (montoRetenidoBuy == null) {
        break missingId;
      }

      id = R.id.name_recives_tv;
      TextView nameRecivesTv = rootView.findViewById(id);
      if (nameRecivesTv == null) {
        break missingId;
      }

      id = R.id.number_card_tv;
      TextView numberCardTv = rootView.findViewById(id);
      if (numberCardTv == null) {
        break missingId;
      }

      id = R.id.other_btn;
      MaterialButton otherBtn = rootView.findViewById(id);
      if (otherBtn == null) {
        break missingId;
      }

      id = R.id.pickup_address_tv;
      TextView pickupAddressTv = rootView.findViewById(id);
      if (pickupAddressTv == null) {
        break missingId;
      }

      id = R.id.pickup_name_tv;
      TextView pickupNameTv = rootView.findViewById(id);
      if (pickupNameTv == null) {
        break missingId;
      }

      id = R.id.pickup_time_head_tv;
      TextView pickupTimeHeadTv = rootView.findViewById(id);
      if (pickupTimeHeadTv == null) {
        break missingId;
      }

      id = R.id.pickup_time_item_tv;
      TextView pickupTimeItemTv = rootView.findViewById(id);
      if (pickupTimeItemTv == null) {
        break missingId;
      }

      id = R.id.points_change_tv;
      TextView pointsChangeTv = rootView.findViewById(id);
      if (pointsChangeTv == null) {
        break missingId;
      }

      id = R.id.points_club_alsper_container_ll;
      LinearLayout pointsClubAlsperContainerLl = rootView.findViewById(id);
      if (pointsClubAlsperContainerLl == null) {
        break missingId;
      }

      id = R.id.points_club_alsuper_tv;
      TextView pointsClubAlsuperTv = rootView.findViewById(id);
      if (pointsClubAlsuperTv == null) {
        break missingId;
      }

      id = R.id.products_resume_buy_rv;
      RecyclerView productsResumeBuyRv = rootView.findViewById(id);
      if (productsResumeBuyRv == null) {
        break missingId;
      }

      id = R.id.propina_tv;
      TextView propinaTv = rootView.findViewById(id);
      if (propinaTv == null) {
        break missingId;
      }

      id = R.id.propita_titulo;
      TextView propitaTitulo = rootView.findViewById(id);
      if (propitaTitulo == null) {
        break missingId;
      }

      id = R.id.receives_title;
      TextView receivesTitle = rootView.findViewById(id);
      if (receivesTitle == null) {
        break missingId;
      }

      id = R.id.retencion_copy;
      TextView retencionCopy = rootView.findViewById(id);
      if (retencionCopy == null) {
        break missingId;
      }

      id = R.id.shipping_resume_container_ll;
      LinearLayout shippingResumeContainerLl = rootView.findViewById(id);
      if (shippingResumeContainerLl == null) {
        break missingId;
      }

      id = R.id.shipping_tv;
      TextView shippingTv = rootView.findViewById(id);
      if (shippingTv == null) {
        break missingId;
      }

      id = R.id.status_coupon_iv;
      ImageView statusCouponIv = rootView.findViewById(id);
      if (statusCouponIv == null) {
        break missingId;
      }

      id = R.id.subtotal_tv;
      TextView subtotalTv = rootView.findViewById(id);
      if (subtotalTv == null) {
        break missingId;
      }

      id = R.id.three_btn;
      MaterialButton threeBtn = rootView.findViewById(id);
      if (threeBtn == null) {
        break missingId;
      }

      id = R.id.time_shipping_tv;
      TextView timeShippingTv = rootView.findViewById(id);
      if (timeShippingTv == null) {
        break missingId;
      }

      id = R.id.tips_resume_container_ll;
      LinearLayout tipsResumeContainerLl = rootView.findViewById(id);
      if (tipsResumeContainerLl == null) {
        break missingId;
      }

      id = R.id.total_points_tv;
      TextView totalPointsTv = rootView.findViewById(id);
      if (totalPointsTv == null) {
        break missingId;
      }

      id = R.id.total_products_tv;
      TextView totalProductsTv = rootView.findViewById(id);
      if (totalProductsTv == null) {
        break missingId;
      }

      id = R.id.total_resume_tv;
      TextView totalResumeTv = rootView.findViewById(id);
      if (totalResumeTv == null) {
        break missingId;
      }

      id = R.id.tv_adversment;
      TextView tvAdversment = rootView.findViewById(id);
      if (tvAdversment == null) {
        break missingId;
      }

      id = R.id.tv_productos;
      TextView tvProductos = rootView.findViewById(id);
      if (tvProductos == null) {
        break missingId;
      }

      id = R.id.two_btn;
      MaterialButton twoBtn = rootView.findViewById(id);
      if (twoBtn == null) {
        break missingId;
      }

      id = R.id.txt_message_retencion;
      TextView txtMessageRetencion = rootView.findViewById(id);
      if (txtMessageRetencion == null) {
        break missingId;
      }

      id = R.id.txt_message_retencion_upon;
      TextView txtMessageRetencionUpon = rootView.findViewById(id);
      if (txtMessageRetencionUpon == null) {
        break missingId;
      }

      id = R.id.type_order_tv;
      TextView typeOrderTv = rootView.findViewById(id);
      if (typeOrderTv == null) {
        break missingId;
      }

      // Last check; once it passes, every lookup has succeeded and every local passed below is
      // non-null.
      id = R.id.zero_btn;
      MaterialButton zeroBtn = rootView.findViewById(id);
      if (zeroBtn == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout, matching getRoot's return type; the
      // arguments follow the constructor's parameter order one for one.
      return new ActivityResumenBuyBinding((RelativeLayout) rootView, activatePointTv,
          ahorroContainerLl, ahorroresumen, containerAddresLl, containerAddresLl2,
          containerButtonLl, containerDeliveryNotesLl, containerMethodCardLl, containerPaymentLl,
          containerPickupLl, containerPreferencesLl, containerPropinaLl, couponDiscountContainerCard,
          couponDiscountContainerLl, couponStatusTv, deliveryResumeIcon, fiveBtn, iconPaymenIv,
          imageView3, interchangeCardPointsLl, makeOrderBtn, montoRetenidoBuy, nameRecivesTv,
          numberCardTv, otherBtn, pickupAddressTv, pickupNameTv, pickupTimeHeadTv, pickupTimeItemTv,
          pointsChangeTv, pointsClubAlsperContainerLl, pointsClubAlsuperTv, productsResumeBuyRv,
          propinaTv, propitaTitulo, receivesTitle, retencionCopy, shippingResumeContainerLl,
          shippingTv, statusCouponIv, subtotalTv, threeBtn, timeShippingTv, tipsResumeContainerLl,
          totalPointsTv, totalProductsTv, totalResumeTv, tvAdversment, tvProductos, twoBtn,
          txtMessageRetencion, txtMessageRetencionUpon, typeOrderTv, zeroBtn);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable, and it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers either get every view or this exception, whose
    // message ends with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

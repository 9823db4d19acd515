/*
 * Binds the template_item_order_history layout, whose LinearLayout root holds an order card, an
 * icon, several TextViews and a MaterialButton. The inflate overloads inflate it and call bind,
 * which resolves the children by ID in field order and throws on the first missing one. The root
 * serves twice, as rootView and as containerTimePickupLl, so both fields point at the same object.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class TemplateItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView containerOrderCard;

  /**
   * Not a child view: bind assigns the root itself here, so changes made through this field affect
   * the whole item.
   */
  @NonNull
  public final LinearLayout containerTimePickupLl;

  @NonNull
  public final ImageView iconOrderIv;

  @NonNull
  public final TextView numPedidoTv;

  @NonNull
  public final TextView priceTotalOrderTv;

  @NonNull
  public final TextView rangeHour;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView statusOrderTv;

  @NonNull
  public final MaterialButton vector;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up
   * argument for null.
   */
  private TemplateItemOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView containerOrderCard,
      @NonNull LinearLayout containerTimePickupLl, @NonNull ImageView iconOrderIv,
      @NonNull TextView numPedidoTv, @NonNull TextView priceTotalOrderTv,
      @NonNull TextView rangeHour, @NonNull TextView separator, @NonNull TextView statusOrderTv,
      @NonNull MaterialButton vector) {
    this.rootView = rootView;
    this.containerOrderCard = containerOrderCard;
    this.containerTimePickupLl = containerTimePickupLl;
    this.iconOrderIv = iconOrderIv;
    this.numPedidoTv = numPedidoTv;
    this.priceTotalOrderTv = priceTotalOrderTv;
    this.rangeHour = rangeHour;
    this.separator = separator;
    this.statusOrderTv = statusOrderTv;
    this.vector = vector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. addView below does the
    // attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemOrderHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break out of missingId leaves it naming the missing
    // view. Eight lookups are checked, from container_order_card to vector.
    int id;
    missingId: {
      id = R.id.container_order_card;
      MaterialCardView containerOrderCard = rootView.findViewById(id);
      if (containerOrderCard == null) {
        break missingId;
      }

      // Taken from the root cast with no lookup or null check, so id keeps the previous value. A
      // non-LinearLayout root throws ClassCastException here instead.
      LinearLayout containerTimePickupLl = (LinearLayout) rootView;

      id = R.id.icon_order_iv;
      ImageView iconOrderIv = rootView.findViewById(id);
      if (iconOrderIv == null) {
        break missingId;
      }

      id = R.id.num_pedido_tv;
      TextView numPedidoTv = rootView.findViewById(id);
      if (numPedidoTv == null) {
        break missingId;
      }

      id = R.id.price_total_order_tv;
      TextView priceTotalOrderTv = rootView.findViewById(id);
      if (priceTotalOrderTv == null) {
        break missingId;
      }

      id = R.id.range_hour;
      TextView rangeHour = rootView.findViewById(id);
      if (rangeHour == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status_order_tv;
      TextView statusOrderTv = rootView.findViewById(id);
      if (statusOrderTv == null) {
        break missingId;
      }

      id = R.id.vector;
      MaterialButton vector = rootView.findViewById(id);
      if (vector == null) {
        break missingId;
      }

      return new TemplateItemOrderHistoryBinding((LinearLayout) rootView, containerOrderCard,
          containerTimePickupLl, iconOrderIv, numPedidoTv, priceTotalOrderTv, rangeHour, separator,
          statusOrderTv, vector);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not a known resource, before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the template_list_byid layout: a LinearLayout root holding an add button, two container
 * rows, a CounterView, an icon and three text views. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up all eight children by ID and throws naming the first absent one,
 * so every public field is non-null. No public field reuses the root; the root is reachable only
 * through getRoot.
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

import com.allafen.alsuper.Common.Helper.CounterView;
import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class TemplateListByidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addProductBtn;

  @NonNull
  public final LinearLayout containerAupdateProductLl;

  @NonNull
  public final LinearLayout containerListLl;

  /**
   * bind requires this view, so a layout without home_counter_view cannot be bound.
   */
  @NonNull
  public final CounterView homeCounterView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView regularPriceTv;

  private TemplateListByidBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addProductBtn,
      @NonNull LinearLayout containerAupdateProductLl, @NonNull LinearLayout containerListLl,
      @NonNull CounterView homeCounterView, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull TextView priceTv, @NonNull TextView regularPriceTv) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.containerAupdateProductLl = containerAupdateProductLl;
    this.containerListLl = containerListLl;
    this.homeCounterView = homeCounterView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.regularPriceTv = regularPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListByidBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does so only when requested.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.template_list_byid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListByidBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID to id first, so the error path after the labelled block can name
    // the exact view missing. For example, if only price_tv is absent, the six earlier lookups
    // succeed and the message names price_tv.
    int id;
    missingId: {
      id = R.id.add_product_btn;
      MaterialButton addProductBtn = rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.container_aupdate_product_ll;
      LinearLayout containerAupdateProductLl = rootView.findViewById(id);
      if (containerAupdateProductLl == null) {
        break missingId;
      }

      id = R.id.container_list_ll;
      LinearLayout containerListLl = rootView.findViewById(id);
      if (containerListLl == null) {
        break missingId;
      }

      id = R.id.home_counter_view;
      CounterView homeCounterView = rootView.findViewById(id);
      if (homeCounterView == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.regular_price_tv;
      TextView regularPriceTv = rootView.findViewById(id);
      if (regularPriceTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new TemplateListByidBinding((LinearLayout) rootView, addProductBtn,
          containerAupdateProductLl, containerListLl, homeCounterView, iconIv, nameTv, priceTv,
          regularPriceTv);
    }
    // The message carries the full resource name of the missing ID. The NullPointerException stops
    // binding at once instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

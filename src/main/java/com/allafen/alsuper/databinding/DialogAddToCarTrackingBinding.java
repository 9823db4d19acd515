/*
 * Holds the fourteen child views of the tracking variant of the add-to-cart dialog, plus its
 * RelativeLayout root, as typed fields. The inflate overloads create the tree from the layout
 * resource, optionally attach it to a parent, and delegate to bind. bind checks each child ID in
 * turn and either throws naming the first absent view or builds the binding. Because the
 * constructor is private and called only from bind after all checks pass, no field of an instance
 * is null.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.Common.Helper.CounterView;
import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogAddToCarTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final Spinner applySpinner;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final LinearLayout containerApplyLl;

  @NonNull
  public final MaterialCardView containerDialogCard;

  @NonNull
  public final TextView formatTv;

  @NonNull
  public final CounterView homeCounterTrackingView;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final LinearLayout linearApplyGramage;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final MaterialButton pesoBtn;

  @NonNull
  public final MaterialButton piecesBtn;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView stockInsuficientTv;

  /**
   * Arguments are matched by position, and several share a type (four TextViews, three
   * MaterialButtons, two LinearLayouts). Swapping two of them in bind's call would still compile
   * but would wire the wrong views to the fields.
   */
  private DialogAddToCarTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull Spinner applySpinner,
      @NonNull ImageButton closeIb, @NonNull LinearLayout containerApplyLl,
      @NonNull MaterialCardView containerDialogCard, @NonNull TextView formatTv,
      @NonNull CounterView homeCounterTrackingView, @NonNull ImageView imageProduct,
      @NonNull LinearLayout linearApplyGramage, @NonNull TextView nameProduct,
      @NonNull MaterialButton pesoBtn, @NonNull MaterialButton piecesBtn, @NonNull TextView priceTv,
      @NonNull TextView stockInsuficientTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.applySpinner = applySpinner;
    this.closeIb = closeIb;
    this.containerApplyLl = containerApplyLl;
    this.containerDialogCard = containerDialogCard;
    this.formatTv = formatTv;
    this.homeCounterTrackingView = homeCounterTrackingView;
    this.imageProduct = imageProduct;
    this.linearApplyGramage = linearApplyGramage;
    this.nameProduct = nameProduct;
    this.pesoBtn = pesoBtn;
    this.piecesBtn = piecesBtn;
    this.priceTv = priceTv;
    this.stockInsuficientTv = stockInsuficientTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToCarTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToCarTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the flag is honoured only through the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.dialog_add_to_car_tracking, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before the lookups, so if bind throws, the parent still holds the partly
    // unusable view.
    return bind(root);
  }

  @NonNull
  public static DialogAddToCarTrackingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field-name order, not layout order. For example, if both pesoBtn and priceTv
    // were absent, only pesoBtn would be named, because the block is left at the first failure.
    missingId: {
      id = R.id.addBtn;
      // The result is cast to the declared type on assignment. A view of a different class under
      // this ID throws ClassCastException rather than reaching the missing-ID message.
      MaterialButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.applySpinner;
      Spinner applySpinner = rootView.findViewById(id);
      if (applySpinner == null) {
        break missingId;
      }

      id = R.id.closeIb;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.containerApplyLl;
      LinearLayout containerApplyLl = rootView.findViewById(id);
      if (containerApplyLl == null) {
        break missingId;
      }

      id = R.id.container_dialog_card;
      MaterialCardView containerDialogCard = rootView.findViewById(id);
      if (containerDialogCard == null) {
        break missingId;
      }

      id = R.id.formatTv;
      TextView formatTv = rootView.findViewById(id);
      if (formatTv == null) {
        break missingId;
      }

      id = R.id.home_counter_tracking_view;
      CounterView homeCounterTrackingView = rootView.findViewById(id);
      if (homeCounterTrackingView == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.linearApplyGramage;
      LinearLayout linearApplyGramage = rootView.findViewById(id);
      if (linearApplyGramage == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = rootView.findViewById(id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.pesoBtn;
      MaterialButton pesoBtn = rootView.findViewById(id);
      if (pesoBtn == null) {
        break missingId;
      }

      id = R.id.piecesBtn;
      MaterialButton piecesBtn = rootView.findViewById(id);
      if (piecesBtn == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.stockInsuficientTv;
      TextView stockInsuficientTv = rootView.findViewById(id);
      if (stockInsuficientTv == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout and runs only after all fourteen lookups succeed; a
      // root of another type throws ClassCastException here.
      return new DialogAddToCarTrackingBinding((RelativeLayout) rootView, addBtn, applySpinner,
          closeIb, containerApplyLl, containerDialogCard, formatTv, homeCounterTrackingView,
          imageProduct, linearApplyGramage, nameProduct, pesoBtn, piecesBtn, priceTv,
          stockInsuficientTv);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the add-to-cart dialog layout as typed fields so callers reach them without
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up six required children by ID. On the first one absent, bind throws. Otherwise it hands
 * the root and all six children to the private constructor. Since only bind calls that
 * constructor, and only after every lookup succeeded, each field of a built instance refers to a
 * view that was found.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.Common.Helper.CounterView;
import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogAddToCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final MaterialCardView containerDialogCard;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final CounterView ordersCounterView;

  private DialogAddToCarBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull ImageButton closeIb, @NonNull MaterialCardView containerDialogCard,
      @NonNull ImageView imageProduct, @NonNull TextView nameProduct,
      @NonNull CounterView ordersCounterView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.closeIb = closeIb;
    this.containerDialogCard = containerDialogCard;
    this.imageProduct = imageProduct;
    this.nameProduct = nameProduct;
    this.ordersCounterView = ordersCounterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching; with a null parent the
   * inflater does not turn the root's layout attributes into layout parameters.
   */
  @NonNull
  public static DialogAddToCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root here; attaching is done
    // by addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_add_to_car, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogAddToCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every null lookup breaks out of this labeled block and skips the return, so the throw below
    // is reached only with id holding the ID that failed.
    missingId: {
      id = R.id.addBtn;
      // The assignment casts the generic lookup result, so a view of another type under this ID
      // throws ClassCastException instead of the message below.
      MaterialButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.closeIb;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.container_dialog_card;
      MaterialCardView containerDialogCard = rootView.findViewById(id);
      if (containerDialogCard == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = rootView.findViewById(id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.orders_counter_view;
      CounterView ordersCounterView = rootView.findViewById(id);
      if (ordersCounterView == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new DialogAddToCarBinding((RelativeLayout) rootView, addBtn, closeIb,
          containerDialogCard, imageProduct, nameProduct, ordersCounterView);
    }
    // getResourceName gives the package:type/entry form, so a missing close button produces a
    // message ending in id/closeIb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

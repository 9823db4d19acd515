/*
 * Holds typed references to one list-row layout: its LinearLayout root and fourteen child views,
 * including a counter view and a third-party SwipeRevealLayout, so callers can reach them without
 * repeated lookups. Both inflate overloads build the view hierarchy and then hand it to bind.
 * Callers that already have a view can call bind directly. bind looks up each child by id once, in
 * a fixed order, and either builds the instance or throws naming the first id it could not find.
 * All fields are final, so the references never change after construction.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.allafen.alsuper.Common.Helper.CounterView;
import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class TemplateListByidSwipeRevealBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot is the only accessor, and the cast in bind is
   * what fixes this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addProductBtn;

  @NonNull
  public final LinearLayout containerAupdateProductLl;

  @NonNull
  public final LinearLayout containerListByidLl;

  @NonNull
  public final FrameLayout containerSwipeReveal;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final CounterView homeCounterView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView imageButton3;

  @NonNull
  public final LinearLayout listLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView regularPriceTv;

  /**
   * Found under the root like every other field, and bind treats its absence as fatal in the same
   * way.
   */
  @NonNull
  public final SwipeRevealLayout swipeReveal;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this call.
   */
  private TemplateListByidSwipeRevealBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addProductBtn, @NonNull LinearLayout containerAupdateProductLl,
      @NonNull LinearLayout containerListByidLl, @NonNull FrameLayout containerSwipeReveal,
      @NonNull LinearLayout deleteLl, @NonNull CounterView homeCounterView,
      @NonNull ImageView iconIv, @NonNull ImageView imageButton, @NonNull ImageView imageButton3,
      @NonNull LinearLayout listLl, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull TextView regularPriceTv, @NonNull SwipeRevealLayout swipeReveal) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.containerAupdateProductLl = containerAupdateProductLl;
    this.containerListByidLl = containerListByidLl;
    this.containerSwipeReveal = containerSwipeReveal;
    this.deleteLl = deleteLl;
    this.homeCounterView = homeCounterView;
    this.iconIv = iconIv;
    this.imageButton = imageButton;
    this.imageButton3 = imageButton3;
    this.listLl = listLl;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.regularPriceTv = regularPriceTv;
    this.swipeReveal = swipeReveal;
  }

  /**
   * Returns the exact view given to bind, narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's XML layout parameters are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static TemplateListByidSwipeRevealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TemplateListByidSwipeRevealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it while still returning the row's own root, not the parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.template_list_byid_swipe_reveal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListByidSwipeRevealBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, which is what lets the error name the view
    // that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. If the first ten ids resolve but nameTv does not, id equals R.id.nameTv when
    // the message is built, and none of the later views are searched.
    missingId: {
      id = R.id.addProductBtn;
      MaterialButton addProductBtn = rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.containerAupdateProductLl;
      LinearLayout containerAupdateProductLl = rootView.findViewById(id);
      if (containerAupdateProductLl == null) {
        break missingId;
      }

      id = R.id.containerListByidLl;
      LinearLayout containerListByidLl = rootView.findViewById(id);
      if (containerListByidLl == null) {
        break missingId;
      }

      id = R.id.containerSwipeReveal;
      FrameLayout containerSwipeReveal = rootView.findViewById(id);
      if (containerSwipeReveal == null) {
        break missingId;
      }

      id = R.id.deleteLl;
      LinearLayout deleteLl = rootView.findViewById(id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.homeCounterView;
      CounterView homeCounterView = rootView.findViewById(id);
      if (homeCounterView == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageView imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageView imageButton3 = rootView.findViewById(id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.listLl;
      LinearLayout listLl = rootView.findViewById(id);
      if (listLl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.regularPriceTv;
      TextView regularPriceTv = rootView.findViewById(id);
      if (regularPriceTv == null) {
        break missingId;
      }

      id = R.id.swipeReveal;
      SwipeRevealLayout swipeReveal = rootView.findViewById(id);
      if (swipeReveal == null) {
        break missingId;
      }

      // Even when all fourteen children are found, this cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new TemplateListByidSwipeRevealBinding((LinearLayout) rootView, addProductBtn,
          containerAupdateProductLl, containerListByidLl, containerSwipeReveal, deleteLl,
          homeCounterView, iconIv, imageButton, imageButton3, listLl, nameTv, priceTv,
          regularPriceTv, swipeReveal);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

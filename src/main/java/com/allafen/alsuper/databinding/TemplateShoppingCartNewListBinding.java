/*
 * Binds a shopping cart row whose LinearLayout root contains twenty-one required views. They are
 * five ImageViews, four nested LinearLayouts, eight TextViews, two MaterialCardViews, a
 * CounterView and a SwipeRevealLayout. inflate builds the tree and passes it to bind, which
 * resolves every child by ID in the same order as the constructor's parameters and stops at the
 * first absent one. The constructor is private and only bind calls it, so every instance holds
 * non-null references to all twenty-one views, fixed for its lifetime.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.allafen.alsuper.Common.Helper.CounterView;
import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class TemplateShoppingCartNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addNoteIv;

  @NonNull
  public final ImageView btnDeleteCart;

  @NonNull
  public final LinearLayout containerIconLl;

  @NonNull
  public final LinearLayout containerProductNameLl;

  @NonNull
  public final LinearLayout deleteLl;

  /**
   * findViewById takes its return type from the assignment. If the layout declares a different
   * view class under this ID, the result is a ClassCastException rather than null, so the
   * missing-ID path does not catch it.
   */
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
  public final TextView notFoundProductTv;

  @NonNull
  public final MaterialCardView percentageContainerCard;

  @NonNull
  public final TextView percentageTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView regularPriceTv;

  @NonNull
  public final MaterialCardView smartOfferCard;

  @NonNull
  public final TextView smartOfferTv;

  /**
   * The SwipeRevealLayout is a child found by ID, not the root; getRoot still returns the outer
   * LinearLayout.
   */
  @NonNull
  public final SwipeRevealLayout swipeReveal;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView udmDescriptionTv;

  /**
   * Parameter order matches both the field order and the lookup order in bind. When a view is
   * added to the layout, all three must be extended together, or two arguments of the same type,
   * such as two TextViews, could be swapped without any compile error.
   */
  private TemplateShoppingCartNewListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addNoteIv, @NonNull ImageView btnDeleteCart,
      @NonNull LinearLayout containerIconLl, @NonNull LinearLayout containerProductNameLl,
      @NonNull LinearLayout deleteLl, @NonNull CounterView homeCounterView,
      @NonNull ImageView iconIv, @NonNull ImageView imageButton, @NonNull ImageView imageButton3,
      @NonNull LinearLayout listLl, @NonNull TextView nameTv, @NonNull TextView notFoundProductTv,
      @NonNull MaterialCardView percentageContainerCard, @NonNull TextView percentageTv,
      @NonNull TextView priceTv, @NonNull TextView regularPriceTv,
      @NonNull MaterialCardView smartOfferCard, @NonNull TextView smartOfferTv,
      @NonNull SwipeRevealLayout swipeReveal, @NonNull TextView totalTv,
      @NonNull TextView udmDescriptionTv) {
    this.rootView = rootView;
    this.addNoteIv = addNoteIv;
    this.btnDeleteCart = btnDeleteCart;
    this.containerIconLl = containerIconLl;
    this.containerProductNameLl = containerProductNameLl;
    this.deleteLl = deleteLl;
    this.homeCounterView = homeCounterView;
    this.iconIv = iconIv;
    this.imageButton = imageButton;
    this.imageButton3 = imageButton3;
    this.listLl = listLl;
    this.nameTv = nameTv;
    this.notFoundProductTv = notFoundProductTv;
    this.percentageContainerCard = percentageContainerCard;
    this.percentageTv = percentageTv;
    this.priceTv = priceTv;
    this.regularPriceTv = regularPriceTv;
    this.smartOfferCard = smartOfferCard;
    this.smartOfferTv = smartOfferTv;
    this.swipeReveal = swipeReveal;
    this.totalTv = totalTv;
    this.udmDescriptionTv = udmDescriptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that bind received; this is the single view to add to a
    // parent, and every field refers to a view inside it.
    return rootView;
  }

  @NonNull
  public static TemplateShoppingCartNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShoppingCartNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the inflated root itself.
    // With true here, inflate would return the parent instead, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.template_shopping_cart_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShoppingCartNewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID first and then looks it up; a null result breaks out with id
    // unchanged. If a layout lacks both iconIv and totalTv, only iconIv is reported, because it is
    // checked seventh and the block is left at that point.
    missingId: {
      id = R.id.addNoteIv;
      ImageView addNoteIv = rootView.findViewById(id);
      if (addNoteIv == null) {
        break missingId;
      }

      id = R.id.btnDeleteCart;
      ImageView btnDeleteCart = rootView.findViewById(id);
      if (btnDeleteCart == null) {
        break missingId;
      }

      id = R.id.containerIconLl;
      LinearLayout containerIconLl = rootView.findViewById(id);
      if (containerIconLl == null) {
        break missingId;
      }

      id = R.id.containerProductNameLl;
      LinearLayout containerProductNameLl = rootView.findViewById(id);
      if (containerProductNameLl == null) {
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

      // Every lookup starts from rootView, so iconIv is found even inside containerIconLl or
      // swipeReveal. The lookup order does not affect which view an ID resolves to, only which
      // missing ID gets reported.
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

      id = R.id.notFoundProductTv;
      TextView notFoundProductTv = rootView.findViewById(id);
      if (notFoundProductTv == null) {
        break missingId;
      }

      id = R.id.percentageContainerCard;
      MaterialCardView percentageContainerCard = rootView.findViewById(id);
      if (percentageContainerCard == null) {
        break missingId;
      }

      id = R.id.percentageTv;
      TextView percentageTv = rootView.findViewById(id);
      if (percentageTv == null) {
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

      id = R.id.smartOfferCard;
      MaterialCardView smartOfferCard = rootView.findViewById(id);
      if (smartOfferCard == null) {
        break missingId;
      }

      id = R.id.smartOfferTv;
      TextView smartOfferTv = rootView.findViewById(id);
      if (smartOfferTv == null) {
        break missingId;
      }

      id = R.id.swipeReveal;
      SwipeRevealLayout swipeReveal = rootView.findViewById(id);
      if (swipeReveal == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.udmDescriptionTv;
      TextView udmDescriptionTv = rootView.findViewById(id);
      if (udmDescriptionTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass. A root of another type that
      // contains every ID throws a ClassCastException here instead of the NullPointerException
      // below.
      return new TemplateShoppingCartNewListBinding((LinearLayout) rootView, addNoteIv, btnDeleteCart,
          containerIconLl, containerProductNameLl, deleteLl, homeCounterView, iconIv, imageButton,
          imageButton3, listLl, nameTv, notFoundProductTv, percentageContainerCard, percentageTv,
          priceTv, regularPriceTv, smartOfferCard, smartOfferTv, swipeReveal, totalTv,
          udmDescriptionTv);
    }
    // Only reachable through a break, so id is always one of the R.id values above;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the template_promotion_sectionns layout, whose root is a ConstraintLayout, to six typed
 * child views, including a RecyclerView and a MaterialButton. The inflate overloads inflate the
 * layout, add it to a parent when asked, and pass the root to bind. bind finds each child by id in
 * a fixed order, and the binding exists only if all six are present. Otherwise bind throws naming
 * the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class TemplatePromotionSectionnsBinding implements ViewBinding {
  /**
   * Same object given to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final LinearLayout containerPromotionLl;

  @NonNull
  public final LinearLayout headLl;

  /**
   * Only the RecyclerView instance is stored here. Its adapter and layout manager are not touched
   * by the binding.
   */
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final ImageView productPromotionIv;

  @NonNull
  public final MaterialButton seeMoreBt;

  private TemplatePromotionSectionnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catTitle, @NonNull LinearLayout containerPromotionLl,
      @NonNull LinearLayout headLl, @NonNull RecyclerView itemRecycler,
      @NonNull ImageView productPromotionIv, @NonNull MaterialButton seeMoreBt) {
    this.rootView = rootView;
    this.catTitle = catTitle;
    this.containerPromotionLl = containerPromotionLl;
    this.headLl = headLl;
    this.itemRecycler = itemRecycler;
    this.productPromotionIv = productPromotionIv;
    this.seeMoreBt = seeMoreBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePromotionSectionnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePromotionSectionnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means the inflater returns the root of this layout, not the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.template_promotion_sectionns, parent, false);
    // When true, parent is dereferenced directly, so a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves catTitle, container_promotion_ll, head_ll, item_recycler, product_promotion_iv and
   * seeMoreBt in that order. The first null ends the sequence.
   */
  @NonNull
  public static TemplatePromotionSectionnsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block by break lands on the error path with id still holding the failing lookup.
    // Reaching the end of the block instead always returns.
    missingId: {
      id = R.id.catTitle;
      TextView catTitle = rootView.findViewById(id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.container_promotion_ll;
      LinearLayout containerPromotionLl = rootView.findViewById(id);
      if (containerPromotionLl == null) {
        break missingId;
      }

      id = R.id.head_ll;
      LinearLayout headLl = rootView.findViewById(id);
      if (headLl == null) {
        break missingId;
      }

      id = R.id.item_recycler;
      RecyclerView itemRecycler = rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.product_promotion_iv;
      ImageView productPromotionIv = rootView.findViewById(id);
      if (productPromotionIv == null) {
        break missingId;
      }

      id = R.id.seeMoreBt;
      MaterialButton seeMoreBt = rootView.findViewById(id);
      if (seeMoreBt == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds. A root of another type
      // raises ClassCastException here.
      return new TemplatePromotionSectionnsBinding((ConstraintLayout) rootView, catTitle,
          containerPromotionLl, headLl, itemRecycler, productPromotionIv, seeMoreBt);
    }
    // getResourceName turns the failing id into its full name, for example a string ending in
    // :id/head_ll when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

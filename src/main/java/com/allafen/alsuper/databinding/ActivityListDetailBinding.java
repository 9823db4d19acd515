/*
 * Binds the list detail layout: a RelativeLayout root holding eight required views, among them a
 * RecyclerView, add and delete buttons and an empty-state container. It can inflate
 * activity_list_detail itself or bind a root the caller already has. Either way, bind looks up
 * each id in a fixed order and builds the binding only when all eight are present. A missing id
 * ends the search at once and raises an exception naming that id, so no field of a built binding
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityListDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addProductBtn;

  @NonNull
  public final LinearLayout containerAddBtn;

  @NonNull
  public final LinearLayout emptyShoppinglistLl;

  @NonNull
  public final ImageView imageListIv;

  /**
   * bind sets no adapter or layout manager on the RecyclerView; any the layout does not declare
   * must be attached by the caller before items appear.
   */
  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView nameListTv;

  @NonNull
  public final TextView totalProductListTv;

  /**
   * Declared as ImageButton, so the view with id trashLis_ib must be an ImageButton or a subclass
   * of it.
   */
  @NonNull
  public final ImageButton trashLisIb;

  private ActivityListDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addProductBtn, @NonNull LinearLayout containerAddBtn,
      @NonNull LinearLayout emptyShoppinglistLl, @NonNull ImageView imageListIv,
      @NonNull RecyclerView listRv, @NonNull TextView nameListTv, @NonNull TextView totalProductListTv,
      @NonNull ImageButton trashLisIb) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.containerAddBtn = containerAddBtn;
    this.emptyShoppinglistLl = emptyShoppinglistLl;
    this.imageListIv = imageListIv;
    this.listRv = listRv;
    this.nameListTv = nameListTv;
    this.totalProductListTv = totalProductListTv;
    this.trashLisIb = trashLisIb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form supplies no parent and never attaches, so the returned root has no layout parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs; with true,
    // parent would come back instead.
    View root = inflater.inflate(R.layout.activity_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Example: on a root that has add_product_btn and container_add_btn but lacks
    // empty_shoppinglist_ll, the third check breaks out with id set to R.id.empty_shoppinglist_ll,
    // and the message names that id.
    missingId: {
      id = R.id.add_product_btn;
      MaterialButton addProductBtn = rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.container_add_btn;
      LinearLayout containerAddBtn = rootView.findViewById(id);
      if (containerAddBtn == null) {
        break missingId;
      }

      id = R.id.empty_shoppinglist_ll;
      LinearLayout emptyShoppinglistLl = rootView.findViewById(id);
      if (emptyShoppinglistLl == null) {
        break missingId;
      }

      id = R.id.image_list_iv;
      ImageView imageListIv = rootView.findViewById(id);
      if (imageListIv == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = rootView.findViewById(id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.name_list_tv;
      TextView nameListTv = rootView.findViewById(id);
      if (nameListTv == null) {
        break missingId;
      }

      id = R.id.total_product_list_tv;
      TextView totalProductListTv = rootView.findViewById(id);
      if (totalProductListTv == null) {
        break missingId;
      }

      id = R.id.trashLis_ib;
      ImageButton trashLisIb = rootView.findViewById(id);
      if (trashLisIb == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. containerAddBtn and
      // emptyShoppinglistLl share LinearLayout, and nameListTv and totalProductListTv share
      // TextView, so swapping either pair would still compile.
      return new ActivityListDetailBinding((RelativeLayout) rootView, addProductBtn,
          containerAddBtn, emptyShoppinglistLl, imageListIv, listRv, nameListTv, totalProductListTv,
          trashLisIb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

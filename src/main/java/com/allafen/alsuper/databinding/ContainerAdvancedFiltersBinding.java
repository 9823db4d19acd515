/*
 * Binds the advanced filter bar layout, a LinearLayout root holding a filter button, a product
 * count text and a sort button. inflate creates the tree from R.layout.container_advanced_filters
 * and passes it to bind. bind verifies the three children and builds the holder, whose fields
 * callers use to attach click handlers and set the count text.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class ContainerAdvancedFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton filterBtn;

  @NonNull
  public final TextView quantityProductSearchTv;

  @NonNull
  public final MaterialButton sortBtn;

  /**
   * Private so instances only come from bind, with all three views already verified.
   */
  private ContainerAdvancedFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton filterBtn, @NonNull TextView quantityProductSearchTv,
      @NonNull MaterialButton sortBtn) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.quantityProductSearchTv = quantityProductSearchTv;
    this.sortBtn = sortBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAdvancedFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerAdvancedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only on request. A true attachToParent with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.container_advanced_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerAdvancedFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filter_btn;
      MaterialButton filterBtn = rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      // Typed as TextView, so a view with this id of a different type throws ClassCastException
      // here.
      id = R.id.quantity_product_search_tv;
      TextView quantityProductSearchTv = rootView.findViewById(id);
      if (quantityProductSearchTv == null) {
        break missingId;
      }

      id = R.id.sort_btn;
      MaterialButton sortBtn = rootView.findViewById(id);
      if (sortBtn == null) {
        break missingId;
      }

      return new ContainerAdvancedFiltersBinding((LinearLayout) rootView, filterBtn,
          quantityProductSearchTv, sortBtn);
    }
    // Resolves the failing id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

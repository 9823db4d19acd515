/*
 * Binds the filter body layout: a LinearLayout root holding an apply button and a cancel button.
 * Only the two buttons are looked up by id; containerFilterLl is the root itself. inflate builds
 * the tree from R.layout.container_advanced_filters_body and bind assembles the holder.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

/**
 * containerFilterLl and getRoot() refer to the same LinearLayout, so changes made through either
 * affect the whole layout.
 */
public final class ContainerAdvancedFiltersBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton aplyFilterBtn;

  @NonNull
  public final Button cancelFilterBtn;

  @NonNull
  public final LinearLayout containerFilterLl;

  private ContainerAdvancedFiltersBodyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton aplyFilterBtn, @NonNull Button cancelFilterBtn,
      @NonNull LinearLayout containerFilterLl) {
    this.rootView = rootView;
    this.aplyFilterBtn = aplyFilterBtn;
    this.cancelFilterBtn = cancelFilterBtn;
    this.containerFilterLl = containerFilterLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAdvancedFiltersBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerAdvancedFiltersBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_advanced_filters_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerAdvancedFiltersBodyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aply_filter_btn;
      MaterialButton aplyFilterBtn = rootView.findViewById(id);
      if (aplyFilterBtn == null) {
        break missingId;
      }

      id = R.id.cancel_filter_btn;
      Button cancelFilterBtn = rootView.findViewById(id);
      if (cancelFilterBtn == null) {
        break missingId;
      }

      // No lookup here: the root view itself fills this field, so it can never be missing and the
      // same cast applies twice.
      LinearLayout containerFilterLl = (LinearLayout) rootView;

      return new ContainerAdvancedFiltersBodyBinding((LinearLayout) rootView, aplyFilterBtn,
          cancelFilterBtn, containerFilterLl);
    }
    // At this point id holds either aply_filter_btn or cancel_filter_btn, the only ids that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_chip_categoria layout, a LinearLayout root with a single MaterialButton, in an
 * immutable binding. The inflate overloads build the view tree and pass it to bind. bind finds
 * btn_chip by id and either returns the binding or throws, so btnChip is never null on an
 * instance.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class ItemChipCategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChip;

  private ItemChipCategoriaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChip) {
    this.rootView = rootView;
    this.btnChip = btnChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller adds getRoot() to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root the LinearLayout. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chip_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipCategoriaBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_chip;
      MaterialButton btnChip = rootView.findViewById(id);
      if (btnChip == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout, or this throws ClassCastException.
      return new ItemChipCategoriaBinding((LinearLayout) rootView, btnChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

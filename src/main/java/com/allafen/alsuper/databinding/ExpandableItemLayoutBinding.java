/*
 * Binds a list row layout that holds an item name text and a selection image inside a LinearLayout
 * root; bind checks both by ID, and the fields give direct access to them.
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

import com.allafen.alsuper.R;

public final class ExpandableItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNameTV;

  @NonNull
  public final ImageView selectionIV;

  private ExpandableItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemNameTV,
      @NonNull ImageView selectionIV) {
    this.rootView = rootView;
    this.itemNameTV = itemNameTV;
    this.selectionIV = selectionIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters; the row is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.expandable_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, the name first and then the selection image; the first null ends
    // the block with id still naming that view, so the exception reports exactly that one.
    missingId: {
      id = R.id.itemNameTV;
      TextView itemNameTV = rootView.findViewById(id);
      if (itemNameTV == null) {
        break missingId;
      }

      id = R.id.selectionIV;
      ImageView selectionIV = rootView.findViewById(id);
      if (selectionIV == null) {
        break missingId;
      }

      // Even when both children are found, the cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new ExpandableItemLayoutBinding((LinearLayout) rootView, itemNameTV, selectionIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

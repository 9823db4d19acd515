/*
 * Binds the activity_order_history_tabs layout to its RelativeLayout root and three required
 * children: two LinearLayouts and a RecyclerView. Both inflate methods end in bind, which looks
 * the children up by id in order. It throws a NullPointerException naming the first id that finds
 * no view, so a returned instance has every field set.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ActivityOrderHistoryTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerOrdersEmpty;

  @NonNull
  public final LinearLayout containerProgressBar;

  @NonNull
  public final RecyclerView rvPedidos;

  private ActivityOrderHistoryTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerOrdersEmpty, @NonNull LinearLayout containerProgressBar,
      @NonNull RecyclerView rvPedidos) {
    this.rootView = rootView;
    this.containerOrdersEmpty = containerOrdersEmpty;
    this.containerProgressBar = containerProgressBar;
    this.rvPedidos = rvPedidos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false here so that the inflated RelativeLayout, not the parent, is
    // what bind receives and casts.
    View root = inflater.inflate(R.layout.activity_order_history_tabs, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryTabsBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, reported below.
    int id;
    // A break leaves id at the failed lookup's value and skips the return. The code after the
    // block then reports that id.
    missingId: {
      id = R.id.container_orders_empty;
      LinearLayout containerOrdersEmpty = rootView.findViewById(id);
      if (containerOrdersEmpty == null) {
        break missingId;
      }

      id = R.id.container_progress_bar;
      LinearLayout containerProgressBar = rootView.findViewById(id);
      if (containerProgressBar == null) {
        break missingId;
      }

      id = R.id.rvPedidos;
      RecyclerView rvPedidos = rootView.findViewById(id);
      if (rvPedidos == null) {
        break missingId;
      }

      // Reached only when all three lookups found views. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityOrderHistoryTabsBinding((RelativeLayout) rootView, containerOrdersEmpty,
          containerProgressBar, rvPedidos);
    }
    // Converts the failed numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_product_tracking layout and binds its RelativeLayout root and one
 * RecyclerView under product_tracking_rv; bind throws NullPointerException naming that id when it
 * is missing, so a returned binding always holds the list. No adapter or layout manager is set
 * here.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

/**
 * @noinspection ALL
 */
public final class ActivityProductTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView productTrackingRv;

  private ActivityProductTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView productTrackingRv) {
    this.rootView = rootView;
    this.productTrackingRv = productTrackingRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for LayoutParams and attaching with addView keeps root as the layout's
    // own root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTrackingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.product_tracking_rv;
      RecyclerView productTrackingRv = rootView.findViewById(id);
      if (productTrackingRv == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a non-RelativeLayout root with the list present fails
      // with ClassCastException.
      return new ActivityProductTrackingBinding((RelativeLayout) rootView, productTrackingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

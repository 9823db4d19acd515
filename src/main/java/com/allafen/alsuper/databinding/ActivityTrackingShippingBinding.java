/*
 * Binds the shipping tracking layout, whose root is a CoordinatorLayout, to three required
 * children: the back image, the header container and the help button. inflate builds the tree from
 * R.layout.activity_tracking_shipping. bind looks up the children and builds the holder, and
 * getRoot() returns the coordinator for use as content.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityTrackingShippingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backTrackingIv;

  @NonNull
  public final LinearLayout headerTrackingLl;

  @NonNull
  public final MaterialButton helpBtn;

  /**
   * Private so every instance comes from bind with all three views already verified.
   */
  private ActivityTrackingShippingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backTrackingIv, @NonNull LinearLayout headerTrackingLl,
      @NonNull MaterialButton helpBtn) {
    this.rootView = rootView;
    this.backTrackingIv = backTrackingIv;
    this.headerTrackingLl = headerTrackingLl;
    this.helpBtn = helpBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added only when asked. Passing attachToParent true
    // with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.activity_tracking_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_tracking_iv;
      ImageView backTrackingIv = rootView.findViewById(id);
      if (backTrackingIv == null) {
        break missingId;
      }

      id = R.id.header_tracking_ll;
      LinearLayout headerTrackingLl = rootView.findViewById(id);
      if (headerTrackingLl == null) {
        break missingId;
      }

      id = R.id.help_btn;
      MaterialButton helpBtn = rootView.findViewById(id);
      if (helpBtn == null) {
        break missingId;
      }

      return new ActivityTrackingShippingBinding((CoordinatorLayout) rootView, backTrackingIv,
          headerTrackingLl, helpBtn);
    }
    // Reports the id from the failed lookup by name, for example one ending in id/help_btn when
    // only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

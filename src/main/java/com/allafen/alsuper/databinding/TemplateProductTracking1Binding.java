/*
 * Binds the template_product_tracking_1 layout, a RelativeLayout root with an image and a quantity
 * text, for typed access. inflate creates the layout and passes its root to bind, or bind is
 * called directly on an existing view. bind returns a binding only when both children are found.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class TemplateProductTracking1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView productTrackinIv;

  @NonNull
  public final TextView quantityTv;

  private TemplateProductTracking1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView productTrackinIv, @NonNull TextView quantityTv) {
    this.rootView = rootView;
    this.productTrackinIv = productTrackinIv;
    this.quantityTv = quantityTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductTracking1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductTracking1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_tracking_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the two ids in order and stops at the first that findViewById cannot resolve in rootView
   * or its descendants.
   */
  @NonNull
  public static TemplateProductTracking1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource name is product_trackin_iv as written. Any rename in the layout has to match
      // this reference exactly.
      id = R.id.product_trackin_iv;
      ImageView productTrackinIv = rootView.findViewById(id);
      if (productTrackinIv == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = rootView.findViewById(id);
      if (quantityTv == null) {
        break missingId;
      }

      // Cast after both lookups succeed. A non-RelativeLayout root raises ClassCastException here.
      return new TemplateProductTracking1Binding((RelativeLayout) rootView, productTrackinIv,
          quantityTv);
    }
    // Turns the failing id into its full resource name, for example a string ending in
    // :id/quantityTv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

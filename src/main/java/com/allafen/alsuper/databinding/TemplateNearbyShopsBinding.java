/*
 * Holds typed references to a nearby-shop row: its LinearLayout root, five children found by id,
 * and containerStoreLl, which is the root itself. The inflate overloads inflate the layout and
 * feed it to bind. bind resolves the children in order and throws naming the first absent id, so a
 * returned instance is complete. All fields are final, and containerStoreLl always equals getRoot.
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
import com.google.android.material.card.MaterialCardView;

public final class TemplateNearbyShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Name kept exactly as the id it is looked up by, R.id.LinearLayoutTienda.
   */
  @NonNull
  public final LinearLayout LinearLayoutTienda;

  @NonNull
  public final TextView addressShopTv;

  @NonNull
  public final LinearLayout containerStoreLl;

  @NonNull
  public final MaterialCardView containerTemplate;

  @NonNull
  public final TextView distanceStoreTv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView nameShopTv;

  /**
   * Private; only bind constructs instances, after its null checks.
   */
  private TemplateNearbyShopsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutTienda, @NonNull TextView addressShopTv,
      @NonNull LinearLayout containerStoreLl, @NonNull MaterialCardView containerTemplate,
      @NonNull TextView distanceStoreTv, @NonNull ImageView ivIcon, @NonNull TextView nameShopTv) {
    this.rootView = rootView;
    this.LinearLayoutTienda = LinearLayoutTienda;
    this.addressShopTv = addressShopTv;
    this.containerStoreLl = containerStoreLl;
    this.containerTemplate = containerTemplate;
    this.distanceStoreTv = distanceStoreTv;
    this.ivIcon = ivIcon;
    this.nameShopTv = nameShopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNearbyShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNearbyShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when requested, it happens through addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.template_nearby_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNearbyShopsBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to that lookup's id, and that id is the
    // one reported.
    missingId: {
      id = R.id.LinearLayoutTienda;
      LinearLayout LinearLayoutTienda = rootView.findViewById(id);
      if (LinearLayoutTienda == null) {
        break missingId;
      }

      id = R.id.addressShopTv;
      TextView addressShopTv = rootView.findViewById(id);
      if (addressShopTv == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so this step cannot cause a break. If the
      // root is not a LinearLayout, it throws ClassCastException before containerTemplate is
      // searched.
      LinearLayout containerStoreLl = (LinearLayout) rootView;

      id = R.id.containerTemplate;
      MaterialCardView containerTemplate = rootView.findViewById(id);
      if (containerTemplate == null) {
        break missingId;
      }

      id = R.id.distanceStoreTv;
      TextView distanceStoreTv = rootView.findViewById(id);
      if (distanceStoreTv == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Checked last, so a layout missing only nameShopTv passes five lookups before failing.
      id = R.id.nameShopTv;
      TextView nameShopTv = rootView.findViewById(id);
      if (nameShopTv == null) {
        break missingId;
      }

      // rootView is passed both as the root and as containerStoreLl, both the same LinearLayout.
      return new TemplateNearbyShopsBinding((LinearLayout) rootView, LinearLayoutTienda,
          addressShopTv, containerStoreLl, containerTemplate, distanceStoreTv, ivIcon, nameShopTv);
    }
    // getResourceName gives the full resource name of the id that failed, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

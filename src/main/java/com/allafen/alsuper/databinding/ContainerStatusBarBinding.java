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

public final class ContainerStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout containerNearbyLl;

  @NonNull
  public final ImageView dropStatusBar;

  @NonNull
  public final ImageView iconTypeOrder;

  @NonNull
  public final TextView nearbyTv;

  @NonNull
  public final TextView pickupAddressTv;

  @NonNull
  public final LinearLayout pickupLl;

  @NonNull
  public final TextView typeLocationTv;

  private ContainerStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull LinearLayout containerNearbyLl,
      @NonNull ImageView dropStatusBar, @NonNull ImageView iconTypeOrder,
      @NonNull TextView nearbyTv, @NonNull TextView pickupAddressTv,
      @NonNull LinearLayout pickupLl, @NonNull TextView typeLocationTv) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.containerNearbyLl = containerNearbyLl;
    this.dropStatusBar = dropStatusBar;
    this.iconTypeOrder = iconTypeOrder;
    this.nearbyTv = nearbyTv;
    this.pickupAddressTv = pickupAddressTv;
    this.pickupLl = pickupLl;
    this.typeLocationTv = typeLocationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerStatusBarBinding bind(@NonNull View rootView) {
    // id holds the most recent id looked up, so a break leaves the failing id in place for the
    // error message.
    int id;
    missingId: {
      // No lookup is made for cardContainer: the root view is used directly, so this step cannot
      // fail, and id stays unassigned until the first real lookup below.
      LinearLayout cardContainer = (LinearLayout) rootView;

      // From here on, each miss aborts the block. For example, if pickup_ll is absent, the message
      // names pickup_ll even though five views were already found.
      id = R.id.container_nearby_ll;
      LinearLayout containerNearbyLl = (LinearLayout) rootView.findViewById(id);
      if (containerNearbyLl == null) {
        break missingId;
      }

      id = R.id.drop_status_bar;
      ImageView dropStatusBar = (ImageView) rootView.findViewById(id);
      if (dropStatusBar == null) {
        break missingId;
      }

      id = R.id.icon_type_order;
      ImageView iconTypeOrder = (ImageView) rootView.findViewById(id);
      if (iconTypeOrder == null) {
        break missingId;
      }

      id = R.id.nearby_tv;
      TextView nearbyTv = (TextView) rootView.findViewById(id);
      if (nearbyTv == null) {
        break missingId;
      }

      id = R.id.pickup_address_tv;
      TextView pickupAddressTv = (TextView) rootView.findViewById(id);
      if (pickupAddressTv == null) {
        break missingId;
      }

      id = R.id.pickup_ll;
      LinearLayout pickupLl = (LinearLayout) rootView.findViewById(id);
      if (pickupLl == null) {
        break missingId;
      }

      id = R.id.type_location_tv;
      TextView typeLocationTv = (TextView) rootView.findViewById(id);
      if (typeLocationTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardContainer, after the same
      // LinearLayout cast.
      return new ContainerStatusBarBinding((LinearLayout) rootView, cardContainer,
          containerNearbyLl, dropStatusBar, iconTypeOrder, nearbyTv, pickupAddressTv, pickupLl,
          typeLocationTv);
    }
    // The message is built from the resource's full name, so a missing nearby_tv produces text
    // ending in id/nearby_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

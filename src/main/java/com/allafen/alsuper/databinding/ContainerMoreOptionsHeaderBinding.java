package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class ContainerMoreOptionsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addreessContainer;

  @NonNull
  public final ContainerAlsuperPointsBinding alsuperPointsContainer;

  @NonNull
  public final MaterialCardView containerHead;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout ordersHistoryContainer;

  @NonNull
  public final LinearLayout paymentsContainer;

  @NonNull
  public final LinearLayout profileContainer;

  private ContainerMoreOptionsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addreessContainer,
      @NonNull ContainerAlsuperPointsBinding alsuperPointsContainer,
      @NonNull MaterialCardView containerHead, @NonNull ConstraintLayout linearLayout,
      @NonNull LinearLayout ordersHistoryContainer, @NonNull LinearLayout paymentsContainer,
      @NonNull LinearLayout profileContainer) {
    this.rootView = rootView;
    this.addreessContainer = addreessContainer;
    this.alsuperPointsContainer = alsuperPointsContainer;
    this.containerHead = containerHead;
    this.linearLayout = linearLayout;
    this.ordersHistoryContainer = ordersHistoryContainer;
    this.paymentsContainer = paymentsContainer;
    this.profileContainer = profileContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerMoreOptionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerMoreOptionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_more_options_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerMoreOptionsHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that after a break it still holds the id that failed,
    // and the error message reports that id.
    int id;
    // Lookups run in this order and stop at the first miss. If both container_head and
    // payments_container were absent, the exception would name container_head.
    missingId: {
      id = R.id.addreess_container;
      LinearLayout addreessContainer = (LinearLayout) rootView.findViewById(id);
      if (addreessContainer == null) {
        break missingId;
      }

      id = R.id.alsuper_points_container;
      // This is looked up as a plain View because it is the root of an included layout; the nested
      // binding below is built from it.
      View alsuperPointsContainer = rootView.findViewById(id);
      if (alsuperPointsContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before container_head and the
      // later ids are checked.
      ContainerAlsuperPointsBinding binding_alsuperPointsContainer = ContainerAlsuperPointsBinding.bind(alsuperPointsContainer);

      id = R.id.container_head;
      MaterialCardView containerHead = (MaterialCardView) rootView.findViewById(id);
      if (containerHead == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = (ConstraintLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.orders_history_container;
      LinearLayout ordersHistoryContainer = (LinearLayout) rootView.findViewById(id);
      if (ordersHistoryContainer == null) {
        break missingId;
      }

      id = R.id.payments_container;
      LinearLayout paymentsContainer = (LinearLayout) rootView.findViewById(id);
      if (paymentsContainer == null) {
        break missingId;
      }

      id = R.id.profile_container;
      LinearLayout profileContainer = (LinearLayout) rootView.findViewById(id);
      if (profileContainer == null) {
        break missingId;
      }

      // This cast requires the inflated or supplied root to be a RelativeLayout; otherwise a
      // ClassCastException is thrown instead of the missing-id error.
      return new ContainerMoreOptionsHeaderBinding((RelativeLayout) rootView, addreessContainer,
          binding_alsuperPointsContainer, containerHead, linearLayout, ordersHistoryContainer,
          paymentsContainer, profileContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so
    // the text ends in something like id/payments_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

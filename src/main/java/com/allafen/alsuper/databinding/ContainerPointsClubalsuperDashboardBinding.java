package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class ContainerPointsClubalsuperDashboardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout containerCardActive;

  @NonNull
  public final TextView expiredDateTv;

  @NonNull
  public final TextView lastFourTv;

  @NonNull
  public final TextView nameCardClubalsuperTv;

  @NonNull
  public final TextView pointsClubalsuperTv;

  private ContainerPointsClubalsuperDashboardBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout containerCardActive, @NonNull TextView expiredDateTv,
      @NonNull TextView lastFourTv, @NonNull TextView nameCardClubalsuperTv,
      @NonNull TextView pointsClubalsuperTv) {
    this.rootView = rootView;
    this.containerCardActive = containerCardActive;
    this.expiredDateTv = expiredDateTv;
    this.lastFourTv = lastFourTv;
    this.nameCardClubalsuperTv = nameCardClubalsuperTv;
    this.pointsClubalsuperTv = pointsClubalsuperTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPointsClubalsuperDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPointsClubalsuperDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching happens in the next
    // step. Passing attachToParent as true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.container_points_clubalsuper_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPointsClubalsuperDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id still set to the failing lookup, so the code
    // after the block can name exactly that view.
    missingId: {
      id = R.id.container_card_active;
      LinearLayout containerCardActive = (LinearLayout) rootView.findViewById(id);
      if (containerCardActive == null) {
        break missingId;
      }

      id = R.id.expired_date_tv;
      TextView expiredDateTv = (TextView) rootView.findViewById(id);
      if (expiredDateTv == null) {
        break missingId;
      }

      id = R.id.last_four_tv;
      TextView lastFourTv = (TextView) rootView.findViewById(id);
      if (lastFourTv == null) {
        break missingId;
      }

      id = R.id.name_card_clubalsuper_tv;
      TextView nameCardClubalsuperTv = (TextView) rootView.findViewById(id);
      if (nameCardClubalsuperTv == null) {
        break missingId;
      }

      id = R.id.points_clubalsuper_tv;
      TextView pointsClubalsuperTv = (TextView) rootView.findViewById(id);
      if (pointsClubalsuperTv == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed, whether it came from inflate
      // or from a caller passing in its own view.
      return new ContainerPointsClubalsuperDashboardBinding((MaterialCardView) rootView,
          containerCardActive, expiredDateTv, lastFourTv, nameCardClubalsuperTv,
          pointsClubalsuperTv);
    }
    // For example, if last_four_tv is absent, the message ends with that view's full resource
    // name, of the form package:id/last_four_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

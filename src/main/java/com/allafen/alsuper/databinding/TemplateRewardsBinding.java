/*
 * Wraps the rewards template: a ConstraintLayout root with eight required children, made up of two
 * CardViews, two ImageViews, two TextViews, a Button and a nested ConstraintLayout. inflate
 * creates the tree and delegates to bind. bind resolves each child by ID in declaration order and
 * either returns a fully populated instance or throws, naming the first absent ID. The fields are
 * final, so they keep pointing at these same views for as long as the binding exists.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class TemplateRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button arrowBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final TextView descriptionRewardTv;

  /**
   * This nested ConstraintLayout is a child distinct from the root; it is found by its own ID and
   * is not the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout expandableView;

  @NonNull
  public final TextView nameRewardTv;

  @NonNull
  public final ImageView rewardsiv;

  @NonNull
  public final CardView view;

  private TemplateRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull Button arrowBtn,
      @NonNull CardView cardView, @NonNull ImageView circleImage,
      @NonNull TextView descriptionRewardTv, @NonNull ConstraintLayout expandableView,
      @NonNull TextView nameRewardTv, @NonNull ImageView rewardsiv, @NonNull CardView view) {
    this.rootView = rootView;
    this.arrowBtn = arrowBtn;
    this.cardView = cardView;
    this.circleImage = circleImage;
    this.descriptionRewardTv = descriptionRewardTv;
    this.expandableView = expandableView;
    this.nameRewardTv = nameRewardTv;
    this.rewardsiv = rewardsiv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the failing ID, so one throw site serves all eight lookups.
    missingId: {
      id = R.id.arrowBtn;
      Button arrowBtn = rootView.findViewById(id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.circleImage;
      ImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.descriptionRewardTv;
      TextView descriptionRewardTv = rootView.findViewById(id);
      if (descriptionRewardTv == null) {
        break missingId;
      }

      id = R.id.expandableView;
      ConstraintLayout expandableView = rootView.findViewById(id);
      if (expandableView == null) {
        break missingId;
      }

      id = R.id.nameRewardTv;
      TextView nameRewardTv = rootView.findViewById(id);
      if (nameRewardTv == null) {
        break missingId;
      }

      id = R.id.rewardsiv;
      ImageView rewardsiv = rootView.findViewById(id);
      if (rewardsiv == null) {
        break missingId;
      }

      id = R.id.view;
      CardView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A view of another type that still
      // contains all eight IDs passes every lookup and then fails here with a ClassCastException.
      return new TemplateRewardsBinding((ConstraintLayout) rootView, arrowBtn, cardView, circleImage,
          descriptionRewardTv, expandableView, nameRewardTv, rewardsiv, view);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message names the
    // view; for example, it ends in id/rewardsiv when that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

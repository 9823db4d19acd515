/*
 * Binds the activity_clubalsuper layout, including two nested layouts that are found by id and
 * wrapped in their own binding classes. bind checks eight ids in order. For each nested layout, it
 * first confirms the outer view exists and then passes it to that class's bind, so the nested
 * checks also run before this instance is built. A missing id here ends in a NullPointerException,
 * and any exception from a nested bind is not caught and reaches the caller.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityClubalsuperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton activateClubAsluperBtn;

  @NonNull
  public final LinearLayout containerBtnClubalsuper;

  /**
   * Not a view but the binding built by passing the view with id container_points_card to
   * ContainerPointsClubalsuperDashboardBinding.bind.
   */
  @NonNull
  public final ContainerPointsClubalsuperDashboardBinding containerPointsCard;

  @NonNull
  public final MaterialCardView containerRewardCard;

  /**
   * Likewise a nested binding, built from the view with id container_tool.
   */
  @NonNull
  public final ToolbarContainerBinding containerTool;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final LinearLayout sectionOneAlsuper;

  @NonNull
  public final MaterialButton termConditionBtn;

  /**
   * The two nested parameters are the bindings, not the raw views found by bind.
   */
  private ActivityClubalsuperBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton activateClubAsluperBtn,
      @NonNull LinearLayout containerBtnClubalsuper,
      @NonNull ContainerPointsClubalsuperDashboardBinding containerPointsCard,
      @NonNull MaterialCardView containerRewardCard, @NonNull ToolbarContainerBinding containerTool,
      @NonNull ImageButton imageButton4, @NonNull LinearLayout sectionOneAlsuper,
      @NonNull MaterialButton termConditionBtn) {
    this.rootView = rootView;
    this.activateClubAsluperBtn = activateClubAsluperBtn;
    this.containerBtnClubalsuper = containerBtnClubalsuper;
    this.containerPointsCard = containerPointsCard;
    this.containerRewardCard = containerRewardCard;
    this.containerTool = containerTool;
    this.imageButton4 = imageButton4;
    this.sectionOneAlsuper = sectionOneAlsuper;
    this.termConditionBtn = termConditionBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubalsuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubalsuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clubalsuper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubalsuperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.activate_club_asluper_btn;
      MaterialButton activateClubAsluperBtn = rootView.findViewById(id);
      if (activateClubAsluperBtn == null) {
        break missingId;
      }

      id = R.id.container_btn_clubalsuper;
      LinearLayout containerBtnClubalsuper = rootView.findViewById(id);
      if (containerBtnClubalsuper == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding needs its concrete type; the
      // null check reports container_points_card itself before the nested bind examines that view.
      id = R.id.container_points_card;
      View containerPointsCard = rootView.findViewById(id);
      if (containerPointsCard == null) {
        break missingId;
      }
      // If this nested bind throws, it does so before container_reward_card and the later ids are
      // checked, and the exception comes from that call rather than from the missingId path below.
      ContainerPointsClubalsuperDashboardBinding binding_containerPointsCard = ContainerPointsClubalsuperDashboardBinding.bind(containerPointsCard);

      id = R.id.container_reward_card;
      MaterialCardView containerRewardCard = rootView.findViewById(id);
      if (containerRewardCard == null) {
        break missingId;
      }

      id = R.id.container_tool;
      View containerTool = rootView.findViewById(id);
      if (containerTool == null) {
        break missingId;
      }
      // Same two-step pattern as the points card: the toolbar binding is built right after its
      // outer view is confirmed non-null.
      ToolbarContainerBinding binding_containerTool = ToolbarContainerBinding.bind(containerTool);

      id = R.id.imageButton4;
      ImageButton imageButton4 = rootView.findViewById(id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.section_one_alsuper;
      LinearLayout sectionOneAlsuper = rootView.findViewById(id);
      if (sectionOneAlsuper == null) {
        break missingId;
      }

      id = R.id.term_condition_btn;
      MaterialButton termConditionBtn = rootView.findViewById(id);
      if (termConditionBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups and both nested binds succeeded.
      return new ActivityClubalsuperBinding((RelativeLayout) rootView, activateClubAsluperBtn,
          containerBtnClubalsuper, binding_containerPointsCard, containerRewardCard,
          binding_containerTool, imageButton4, sectionOneAlsuper, termConditionBtn);
    }
    // id still holds the last id assigned before the break, which for a nested layout is its outer
    // id, never an id checked inside the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the template_time_pickup layout, a LinearLayout that contains a MaterialCardView plus text
 * views, an image and a plain view, to typed fields. bind checks six ids in a fixed order and
 * stops at the first absent one. The container field is taken from the root without any lookup.
 * inflate produces the tree and delegates to bind, so both entry points enforce the same checks.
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

public final class TemplateTimePickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView containerPickupCard;

  @NonNull
  public final LinearLayout containerTimePickupLl;

  @NonNull
  public final TextView expressTv;

  @NonNull
  public final ImageView iconTimeSelectIv;

  @NonNull
  public final TextView statusPickupTv;

  @NonNull
  public final TextView timePickupTv;

  /**
   * Typed only as View, so any widget carrying the view2 id satisfies bind.
   */
  @NonNull
  public final View view2;

  private TemplateTimePickupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView containerPickupCard,
      @NonNull LinearLayout containerTimePickupLl, @NonNull TextView expressTv,
      @NonNull ImageView iconTimeSelectIv, @NonNull TextView statusPickupTv,
      @NonNull TextView timePickupTv, @NonNull View view2) {
    this.rootView = rootView;
    this.containerPickupCard = containerPickupCard;
    this.containerTimePickupLl = containerTimePickupLl;
    this.expressTv = expressTv;
    this.iconTimeSelectIv = iconTimeSelectIv;
    this.statusPickupTv = statusPickupTv;
    this.timePickupTv = timePickupTv;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTimePickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTimePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater derive layout parameters from it.
    // Attaching is done by addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_time_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTimePickupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is looked up first, so when it and a later view are both missing, the exception
      // names container_pickup_card.
      id = R.id.container_pickup_card;
      MaterialCardView containerPickupCard = rootView.findViewById(id);
      if (containerPickupCard == null) {
        break missingId;
      }

      // The container layout is the root view itself
      LinearLayout containerTimePickupLl = (LinearLayout) rootView;

      // By this point the root has already been cast to LinearLayout, so a root of another type
      // fails with ClassCastException before express_tv or any later id is checked.
      id = R.id.express_tv;
      TextView expressTv = rootView.findViewById(id);
      if (expressTv == null) {
        break missingId;
      }

      id = R.id.icon_time_select_iv;
      ImageView iconTimeSelectIv = rootView.findViewById(id);
      if (iconTimeSelectIv == null) {
        break missingId;
      }

      id = R.id.statusPickup_tv;
      TextView statusPickupTv = rootView.findViewById(id);
      if (statusPickupTv == null) {
        break missingId;
      }

      id = R.id.timePickup_tv;
      TextView timePickupTv = rootView.findViewById(id);
      if (timePickupTv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // rootView and containerTimePickupLl receive the same root object, so getRoot() and
      // containerTimePickupLl refer to one view.
      return new TemplateTimePickupBinding((LinearLayout) rootView, containerPickupCard,
          containerTimePickupLl, expressTv, iconTimeSelectIv, statusPickupTv, timePickupTv, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

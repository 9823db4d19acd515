/*
 * Binds the points panel layout, a LinearLayout root holding two containers and three text views.
 * One text view is totalPointsTv, and the other two are named only textView22 and textView26.
 * inflate builds the tree from R.layout.container_alsuper_points and bind checks all five ids
 * before building the holder. Callers then switch or fill the panel through the public fields.
 */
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

/**
 * All five public fields are non-null after construction and stay bound to the tree given to bind.
 */
public final class ContainerAlsuperPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerPontsLl;

  @NonNull
  public final LinearLayout containerRegisterCulbLl;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView totalPointsTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ContainerAlsuperPointsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPontsLl, @NonNull LinearLayout containerRegisterCulbLl,
      @NonNull TextView textView22, @NonNull TextView textView26, @NonNull TextView totalPointsTv) {
    this.rootView = rootView;
    this.containerPontsLl = containerPontsLl;
    this.containerRegisterCulbLl = containerRegisterCulbLl;
    this.textView22 = textView22;
    this.textView26 = textView26;
    this.totalPointsTv = totalPointsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAlsuperPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerAlsuperPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.container_alsuper_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerAlsuperPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_ponts_ll;
      LinearLayout containerPontsLl = rootView.findViewById(id);
      if (containerPontsLl == null) {
        break missingId;
      }

      id = R.id.container_register_culb_ll;
      LinearLayout containerRegisterCulbLl = rootView.findViewById(id);
      if (containerRegisterCulbLl == null) {
        break missingId;
      }

      // These ids use camel case as declared in the layout, so they are referenced as
      // R.id.textView22 and R.id.textView26 exactly.
      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.total_points_tv;
      TextView totalPointsTv = rootView.findViewById(id);
      if (totalPointsTv == null) {
        break missingId;
      }

      return new ContainerAlsuperPointsBinding((LinearLayout) rootView, containerPontsLl,
          containerRegisterCulbLl, textView22, textView26, totalPointsTv);
    }
    // Names the first absent view, for example one ending in id/total_points_tv when only that
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_skeleton layout, which exposes no child views, so the binding carries only
 * its LinearLayout root.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ItemHomeSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attaching, if requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSkeletonBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit test is the only null check; a cast lets null through,
    // so without it a binding with a null root would be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new ItemHomeSkeletonBinding((LinearLayout) rootView);
  }
}

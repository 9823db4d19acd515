/*
 * Binds the map layout, whose ConstraintLayout root holds one FrameLayout. Both inflate overloads
 * end in bind, which checks that single view and either builds the binding or throws with the
 * view's resource name.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainerMap;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainerMap) {
    this.rootView = rootView;
    this.frameContainerMap = frameContainerMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame_container_map;
      FrameLayout frameContainerMap = rootView.findViewById(id);
      if (frameContainerMap == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, unlike the RelativeLayout
      // roots of the sibling bindings; a mismatch throws ClassCastException even after the lookup
      // succeeds.
      return new ActivityMapBinding((ConstraintLayout) rootView, frameContainerMap);
    }
    // frame_container_map is the only id that can be missing here, so id always holds that
    // constant when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

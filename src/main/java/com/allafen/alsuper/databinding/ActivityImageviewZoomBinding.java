/*
 * Binds the image zoom layout, whose RelativeLayout root holds a close ImageView and a
 * TouchImageView from an external library. Both inflate overloads end in bind, which looks up the
 * two views in order. bind then either builds the binding or throws naming the first view it could
 * not find.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.ortiz.touchview.TouchImageView;

public final class ActivityImageviewZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageClose;

  /**
   * Typed as TouchImageView, so the view with id image_zoom must be that class or a subclass of
   * it; a plain ImageView there fails with ClassCastException inside bind.
   */
  @NonNull
  public final TouchImageView imageZoom;

  private ActivityImageviewZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageClose, @NonNull TouchImageView imageZoom) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageZoom = imageZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageviewZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageviewZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned; parent only shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_imageview_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageviewZoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_zoom;
      TouchImageView imageZoom = rootView.findViewById(id);
      if (imageZoom == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new ActivityImageviewZoomBinding((RelativeLayout) rootView, imageClose, imageZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

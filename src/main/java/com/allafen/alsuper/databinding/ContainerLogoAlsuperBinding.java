/*
 * Wraps the container_logo_alsuper layout in a typed holder. inflate builds the view tree and
 * passes its root to bind, which finds the splash_screen image and stores it beside the root. If
 * the image is absent, bind throws a NullPointerException naming the missing id, so a caller gets
 * either a complete holder or an exception.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ContainerLogoAlsuperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splashScreen;

  private ContainerLogoAlsuperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView splashScreen) {
    this.rootView = rootView;
    this.splashScreen = splashScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerLogoAlsuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerLogoAlsuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params, while
    // the flag below decides whether to attach it. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.container_logo_alsuper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerLogoAlsuperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splash_screen;
      ImageView splashScreen = (ImageView) rootView.findViewById(id);
      if (splashScreen == null) {
        break missingId;
      }

      return new ContainerLogoAlsuperBinding((LinearLayout) rootView, splashScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

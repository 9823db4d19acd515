/*
 * Binds the template_cintillo_home layout, a LinearLayout root holding one ImageSlider. Both
 * inflate overloads lead to bind, which looks up that slider and constructs the binding only when
 * it exists.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.afdhal_fa.imageslider.ImageSlider;
import com.allafen.alsuper.R;

/**
 * Use an instance of this class to access the views in the template_cintillo_home layout XML file.
 */
public final class TemplateCintilloHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageSlider imageSlide;

  private TemplateCintilloHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageSlider imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCintilloHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to build the root's layout params for
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCintilloHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_cintillo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCintilloHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID constant is named imageSlide; a null lookup breaks out with id set, and the error
      // path reports that resource name.
      id = R.id.imageSlide;
      ImageSlider imageSlide = rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to that root type; any other root element raises
      // ClassCastException.
      return new TemplateCintilloHomeBinding((LinearLayout) rootView, imageSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

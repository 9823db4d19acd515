/*
 * Binds the price filter layout: a LinearLayout root with a Material Slider and five TextViews,
 * three of which have only numbered IDs. bind resolves the six children one by one and aborts at
 * the first absent ID, so an instance exists only when all of them are present. The class only
 * exposes the views and sets no values on them.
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
import com.google.android.material.slider.Slider;

public final class TemplateSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceMaxTv;

  @NonNull
  public final TextView priceSearchTv;

  /**
   * This is the Material Components Slider, not a SeekBar, and its value getters and setters work
   * in floats.
   */
  @NonNull
  public final Slider priceSlider;

  /**
   * The numbered TextViews are required just like the named ones; removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  private TemplateSeekbarBinding(@NonNull LinearLayout rootView, @NonNull TextView priceMaxTv,
      @NonNull TextView priceSearchTv, @NonNull Slider priceSlider, @NonNull TextView textView10,
      @NonNull TextView textView3, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.priceMaxTv = priceMaxTv;
    this.priceSearchTv = priceSearchTv;
    this.priceSlider = priceSlider;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSeekbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.priceMaxTv;
      TextView priceMaxTv = rootView.findViewById(id);
      if (priceMaxTv == null) {
        break missingId;
      }

      id = R.id.priceSearchTv;
      TextView priceSearchTv = rootView.findViewById(id);
      if (priceSearchTv == null) {
        break missingId;
      }

      id = R.id.priceSlider;
      Slider priceSlider = rootView.findViewById(id);
      if (priceSlider == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      return new TemplateSeekbarBinding((LinearLayout) rootView, priceMaxTv, priceSearchTv,
          priceSlider, textView10, textView3, textView7);
    }
    // Reached only through a break. id then holds the lookup that failed, for example
    // R.id.priceSlider when the slider is missing, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

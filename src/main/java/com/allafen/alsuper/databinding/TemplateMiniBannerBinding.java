/*
 * Binds the mini banner layout by exposing its LinearLayout root, a CardView and an ImageView.
 * inflate builds the view and passes it to bind. bind looks up both children and either constructs
 * the binding or throws naming the absent id.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class TemplateMiniBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView departureItemCard;

  @NonNull
  public final ImageView productIv;

  /**
   * Private; reached only from bind after both lookups succeed.
   */
  private TemplateMiniBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView departureItemCard, @NonNull ImageView productIv) {
    this.rootView = rootView;
    this.departureItemCard = departureItemCard;
    this.productIv = productIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMiniBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMiniBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; attaching is done only by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.template_mini_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMiniBannerBinding bind(@NonNull View rootView) {
    int id;
    // If departureItemCard is absent, the block exits at once with id still set to its id, and
    // productIv is never searched.
    missingId: {
      id = R.id.departureItemCard;
      CardView departureItemCard = rootView.findViewById(id);
      if (departureItemCard == null) {
        break missingId;
      }

      id = R.id.productIv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // here.
      return new TemplateMiniBannerBinding((LinearLayout) rootView, departureItemCard, productIv);
    }
    // Runs only after a break, converting the failed numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

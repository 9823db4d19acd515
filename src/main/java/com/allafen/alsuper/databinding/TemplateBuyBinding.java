/*
 * Binds the template_buy layout, a MaterialCardView root with a container layout, an image and
 * description, format and name text views. Both inflate overloads finish in bind. bind resolves
 * the five views by id in order. A null result leaves the labeled block and raises a
 * NullPointerException naming that id. Otherwise the private constructor stores the found views in
 * final fields.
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

/**
 * A view binding class for the layout res/layout/template_buy.xml.
 *
 * <p>The class expects to see the aforementioned layout resource
 * at compile-time.
 */
public final class TemplateBuyBinding implements ViewBinding {

  /**
   * This is the root card returned by getRoot. bind casts it from the given view only after all
   * lookups succeed.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout containerBuyLl;

  @NonNull
  public final TextView listDescriptionTv;

  @NonNull
  public final ImageView listIv;

  @NonNull
  public final TextView productFormatTv;

  @NonNull
  public final TextView productNameTv;

  /**
   * The constructor is private, so bind is the only way to create a binding, and it passes only
   * non-null views.
   */
  private TemplateBuyBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout containerBuyLl, @NonNull TextView listDescriptionTv,
      @NonNull ImageView listIv, @NonNull TextView productFormatTv, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.containerBuyLl = containerBuyLl;
    this.listDescriptionTv = listDescriptionTv;
    this.listIv = listIv;
    this.productFormatTv = productFormatTv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static TemplateBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.container_buy_ll;
      LinearLayout containerBuyLl = rootView.findViewById(id);
      if (containerBuyLl == null) {
        break missingId;
      }

      id = R.id.list_description_tv;
      TextView listDescriptionTv = rootView.findViewById(id);
      if (listDescriptionTv == null) {
        break missingId;
      }

      // For example, if container_buy_ll and list_description_tv are found but list_iv is absent,
      // the break here leaves id equal to list_iv. product_format_tv and product_name_tv are then
      // never searched.
      id = R.id.list_iv;
      ImageView listIv = rootView.findViewById(id);
      if (listIv == null) {
        break missingId;
      }

      id = R.id.product_format_tv;
      TextView productFormatTv = rootView.findViewById(id);
      if (productFormatTv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a card raises ClassCastException only when all
      // five views exist.
      return new TemplateBuyBinding((MaterialCardView) rootView, containerBuyLl, listDescriptionTv,
          listIv, productFormatTv, productNameTv);
    }
    // Only a break reaches this line, so id is the resource id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to the template_department layout: a RelativeLayout root containing a
 * CardView, an ImageView and two TextViews. inflate and bind form one path, with bind resolving
 * the four children in order and throwing when any is absent, so the private constructor only ever
 * receives non-null views. The home variant binds a LinearLayout-rooted layout with the same field
 * names, so the two bindings are not interchangeable despite matching fields.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

/**
 * Use an instance of this class to access the views in the template_department layout XML file.
 */
public final class TemplateDepartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView departureItemCard;

  @NonNull
  public final TextView productFormatTv;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productNameTv;

  private TemplateDepartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView departureItemCard, @NonNull TextView productFormatTv,
      @NonNull ImageView productIv, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.departureItemCard = departureItemCard;
    this.productFormatTv = productFormatTv;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; only the flag check below adds the root, and bind runs on the
    // detached or attached root alike.
    View root = inflater.inflate(R.layout.template_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if product_iv is missing, id keeps that value and
    // product_name_tv is not searched.
    missingId: {
      id = R.id.departure_item_card;
      CardView departureItemCard = rootView.findViewById(id);
      if (departureItemCard == null) {
        break missingId;
      }

      id = R.id.product_format_tv;
      TextView productFormatTv = rootView.findViewById(id);
      if (productFormatTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      return new TemplateDepartmentBinding((RelativeLayout) rootView, departureItemCard,
          productFormatTv, productIv, productNameTv);
    }
    // The numeric ID is mapped to its resource name so the exception identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the template_department_home layout as typed fields: a LinearLayout root with a
 * CardView, an ImageView and two TextViews. Callers inflate through the two overloads or bind an
 * existing tree; both routes reach bind, which checks the four IDs in sequence and builds the
 * object only when all are found. Field names match the department binding, but the root type and
 * layout resource differ.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

/**
 * Use an instance of this class to access the views in the template_department_home layout XML file.
 */
public final class TemplateDepartmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView departureItemCard;

  @NonNull
  public final TextView productFormatTv;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productNameTv;

  private TemplateDepartmentHomeBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDepartmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent; call the three-argument overload when the layout
    // needs a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDepartmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_department_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDepartmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id set to the missing view, for example product_format_tv
    // when the card is found but that text is not.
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

      // The cast demands a LinearLayout root; a different top element fails with
      // ClassCastException before any field is set.
      return new TemplateDepartmentHomeBinding((LinearLayout) rootView, departureItemCard,
          productFormatTv, productIv, productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

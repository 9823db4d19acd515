/*
 * Binds a shopping list card whose root is a MaterialCardView holding two ImageViews and two
 * TextViews. inflate produces the card and hands it to bind. bind checks each of the four IDs in
 * turn and either builds the binding or throws for the first absent one. The card itself is
 * exposed through getRoot rather than through a field.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class TemplateShoppinglistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageButton2;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productUdmTv;

  private TemplateShoppinglistBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageButton2, @NonNull ImageView productIv,
      @NonNull TextView productNameTv, @NonNull TextView productUdmTv) {
    this.rootView = rootView;
    this.imageButton2 = imageButton2;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
    this.productUdmTv = productUdmTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returning MaterialCardView instead of View lets callers use the card's own methods through
    // the binding without a cast.
    return rootView;
  }

  @NonNull
  public static TemplateShoppinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the card is added afterwards through addView, so parent must be
    // non-null in that case; with false, parent only shapes the card's layout params.
    View root = inflater.inflate(R.layout.template_shoppinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShoppinglistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageButton2;
      ImageView imageButton2 = rootView.findViewById(id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.productIv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productUdmTv;
      TextView productUdmTv = rootView.findViewById(id);
      if (productUdmTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type fails here
      // even when all four children were found.
      return new TemplateShoppinglistBinding((MaterialCardView) rootView, imageButton2, productIv,
          productNameTv, productUdmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

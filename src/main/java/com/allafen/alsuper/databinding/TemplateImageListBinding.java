/*
 * Binds the template_image_list layout: a LinearLayout root containing an image card, two
 * ImageViews and a selection row. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves the four child views by ID and throws naming the first one not found, so the
 * finished object holds only non-null views.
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
import com.google.android.material.card.MaterialCardView;

public final class TemplateImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView containerImageListCard;

  @NonNull
  public final ImageView imageListIv;

  @NonNull
  public final LinearLayout imageSelectLl;

  @NonNull
  public final ImageView reciverOrderIv;

  private TemplateImageListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView containerImageListCard, @NonNull ImageView imageListIv,
      @NonNull LinearLayout imageSelectLl, @NonNull ImageView reciverOrderIv) {
    this.rootView = rootView;
    this.containerImageListCard = containerImageListCard;
    this.imageListIv = imageListIv;
    this.imageSelectLl = imageSelectLl;
    this.reciverOrderIv = reciverOrderIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the method returns the bound
    // root either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.template_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateImageListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.container_image_list_card;
      MaterialCardView containerImageListCard = rootView.findViewById(id);
      if (containerImageListCard == null) {
        break missingId;
      }

      id = R.id.image_list_iv;
      ImageView imageListIv = rootView.findViewById(id);
      if (imageListIv == null) {
        break missingId;
      }

      id = R.id.image_select_ll;
      LinearLayout imageSelectLl = rootView.findViewById(id);
      if (imageSelectLl == null) {
        break missingId;
      }

      id = R.id.reciver_order_iv;
      ImageView reciverOrderIv = rootView.findViewById(id);
      if (reciverOrderIv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the LinearLayout cast fails with
      // ClassCastException for a root of another type.
      return new TemplateImageListBinding((LinearLayout) rootView, containerImageListCard,
          imageListIv, imageSelectLl, reciverOrderIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the substitutes layout: a RelativeLayout root plus seven children, among them a
 * RecyclerView and a MaterialButton, held as final typed fields. Both inflate overloads inflate
 * the layout and pass the result to bind. bind checks each id in a fixed order and returns a fully
 * populated instance, or throws NullPointerException naming the first child it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class TemplateListSubstitutesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconNotFoundProductIv;

  /**
   * Only the widget reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listSubstituteItemRv;

  @NonNull
  public final TextView nameNotFoundProductTv;

  @NonNull
  public final MaterialButton noReplacementBtn;

  @NonNull
  public final TextView pieceNotFoundProductTv;

  @NonNull
  public final TextView priceNotFoundProductTv;

  @NonNull
  public final TextView textView21;

  /**
   * Private; bind is the only caller and has verified all eight arguments are non-null.
   */
  private TemplateListSubstitutesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconNotFoundProductIv, @NonNull RecyclerView listSubstituteItemRv,
      @NonNull TextView nameNotFoundProductTv, @NonNull MaterialButton noReplacementBtn,
      @NonNull TextView pieceNotFoundProductTv, @NonNull TextView priceNotFoundProductTv,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.iconNotFoundProductIv = iconNotFoundProductIv;
    this.listSubstituteItemRv = listSubstituteItemRv;
    this.nameNotFoundProductTv = nameNotFoundProductTv;
    this.noReplacementBtn = noReplacementBtn;
    this.pieceNotFoundProductTv = pieceNotFoundProductTv;
    this.priceNotFoundProductTv = priceNotFoundProductTv;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the result is not placed in any hierarchy.
   */
  @NonNull
  public static TemplateListSubstitutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListSubstitutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the inflated view itself; attaching,
    // when requested, is done by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.template_list_substitutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListSubstitutesBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw below with id still set to that lookup's id, so
    // the order of these steps decides which absent view gets reported.
    missingId: {
      id = R.id.iconNotFoundProductIv;
      ImageView iconNotFoundProductIv = rootView.findViewById(id);
      if (iconNotFoundProductIv == null) {
        break missingId;
      }

      id = R.id.listSubstituteItemRv;
      RecyclerView listSubstituteItemRv = rootView.findViewById(id);
      if (listSubstituteItemRv == null) {
        break missingId;
      }

      // Several resource ids differ from their field names in spelling, here and in the piece and
      // price lookups below, so renaming a field does not change which id is searched.
      id = R.id.nameNotFoundProduct_tv;
      TextView nameNotFoundProductTv = rootView.findViewById(id);
      if (nameNotFoundProductTv == null) {
        break missingId;
      }

      id = R.id.noReplacementBtn;
      MaterialButton noReplacementBtn = rootView.findViewById(id);
      if (noReplacementBtn == null) {
        break missingId;
      }

      id = R.id.piece_notFoundProduct_tv;
      TextView pieceNotFoundProductTv = rootView.findViewById(id);
      if (pieceNotFoundProductTv == null) {
        break missingId;
      }

      id = R.id.price_notFoundProduct_tv;
      TextView priceNotFoundProductTv = rootView.findViewById(id);
      if (priceNotFoundProductTv == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after every child
      // resolved.
      return new TemplateListSubstitutesBinding((RelativeLayout) rootView, iconNotFoundProductIv,
          listSubstituteItemRv, nameNotFoundProductTv, noReplacementBtn, pieceNotFoundProductTv,
          priceNotFoundProductTv, textView21);
    }
    // getResourceName expands the id held in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

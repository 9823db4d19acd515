/*
 * Binds a search result row whose LinearLayout root holds an icon, a name, current and regular
 * price texts, and a smart offer card with its own text. Instances come only from inflate or bind.
 * bind checks the six IDs in a fixed order and stops at the first missing one, so a partly
 * matching view never yields an instance.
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

public final class TemplateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView regularPriceTv;

  /**
   * The card and smartOfferTv are resolved separately from the same root. findViewById searches
   * the whole subtree, so the text view is found whether or not it sits inside the card.
   */
  @NonNull
  public final MaterialCardView smartOfferCard;

  @NonNull
  public final TextView smartOfferTv;

  private TemplateSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull TextView regularPriceTv,
      @NonNull MaterialCardView smartOfferCard, @NonNull TextView smartOfferTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.regularPriceTv = regularPriceTv;
    this.smartOfferCard = smartOfferCard;
    this.smartOfferTv = smartOfferTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false gives the root layout params suited to parent without
    // adding it. The addView below adds it only on request, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.template_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.regularPriceTv;
      TextView regularPriceTv = rootView.findViewById(id);
      if (regularPriceTv == null) {
        break missingId;
      }

      id = R.id.smartOfferCard;
      MaterialCardView smartOfferCard = rootView.findViewById(id);
      if (smartOfferCard == null) {
        break missingId;
      }

      id = R.id.smartOfferTv;
      TextView smartOfferTv = rootView.findViewById(id);
      if (smartOfferTv == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views, which is what makes the
      // @NonNull on every public field hold.
      return new TemplateSearchBinding((LinearLayout) rootView, iconIv, nameTv, priceTv,
          regularPriceTv, smartOfferCard, smartOfferTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

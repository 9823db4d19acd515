/*
 * Exposes a RelativeLayout root and five child views of the more-options template, two
 * LinearLayouts, a CardView, an ImageView and a TextView, as final typed fields. Both inflate
 * overloads end in bind, which is also the entry point for a view inflated elsewhere. bind
 * resolves every child before constructing, so a returned instance has no null fields. Otherwise
 * it throws, naming the first id that was not found.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class TemplateMoreOptionsBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backgroundOptionLl;

  @NonNull
  public final CardView containerCardOption;

  @NonNull
  public final LinearLayout containerOptionLl;

  @NonNull
  public final ImageView iconOptionIv;

  @NonNull
  public final TextView optionTv;

  /**
   * Private so construction always goes through the checks in bind.
   */
  private TemplateMoreOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backgroundOptionLl, @NonNull CardView containerCardOption,
      @NonNull LinearLayout containerOptionLl, @NonNull ImageView iconOptionIv,
      @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.backgroundOptionLl = backgroundOptionLl;
    this.containerCardOption = containerCardOption;
    this.containerOptionLl = containerOptionLl;
    this.iconOptionIv = iconOptionIv;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static TemplateMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMoreOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; the first null breaks out, leaving id on that view so the
    // message below names it.
    missingId: {
      id = R.id.backgroundOptionLl;
      LinearLayout backgroundOptionLl = rootView.findViewById(id);
      if (backgroundOptionLl == null) {
        break missingId;
      }

      id = R.id.containerCardOption;
      CardView containerCardOption = rootView.findViewById(id);
      if (containerCardOption == null) {
        break missingId;
      }

      id = R.id.containerOptionLl;
      LinearLayout containerOptionLl = rootView.findViewById(id);
      if (containerOptionLl == null) {
        break missingId;
      }

      id = R.id.iconOptionIv;
      ImageView iconOptionIv = rootView.findViewById(id);
      if (iconOptionIv == null) {
        break missingId;
      }

      // The last child checked, so a layout lacking only optionTv passes four lookups before
      // failing here.
      id = R.id.optionTv;
      TextView optionTv = rootView.findViewById(id);
      if (optionTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TemplateMoreOptionsBinding((RelativeLayout) rootView, backgroundOptionLl,
          containerCardOption, containerOptionLl, iconOptionIv, optionTv);
    }
    // getResourceName resolves the id left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

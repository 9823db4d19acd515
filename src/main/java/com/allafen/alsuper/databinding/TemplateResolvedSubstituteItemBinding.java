/*
 * Holds typed references to the five child views of the resolved substitute item layout, whose
 * root is a RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by ID and stops at the first one that is absent. The private
 * constructor runs only after every lookup succeeds, so each public field is non-null for the
 * whole life of the instance, and callers read the fields directly.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class TemplateResolvedSubstituteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerSubstituteLl;

  @NonNull
  public final ImageView iconNotFoundProductIv;

  @NonNull
  public final TextView nameNotFoundProductTv;

  @NonNull
  public final TextView pieceNotFoundProductTv;

  @NonNull
  public final CheckBox selectSubstituteCheck;

  private TemplateResolvedSubstituteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerSubstituteLl, @NonNull ImageView iconNotFoundProductIv,
      @NonNull TextView nameNotFoundProductTv, @NonNull TextView pieceNotFoundProductTv,
      @NonNull CheckBox selectSubstituteCheck) {
    this.rootView = rootView;
    this.containerSubstituteLl = containerSubstituteLl;
    this.iconNotFoundProductIv = iconNotFoundProductIv;
    this.nameNotFoundProductTv = nameNotFoundProductTv;
    this.pieceNotFoundProductTv = pieceNotFoundProductTv;
    this.selectSubstituteCheck = selectSubstituteCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so the binding and the view it wraps
    // stay paired as the ViewBinding interface expects.
    return rootView;
  }

  @NonNull
  public static TemplateResolvedSubstituteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateResolvedSubstituteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is left to
    // the next step. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.template_resolved_substitute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateResolvedSubstituteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first missing view. If
      // iconNotFoundProductIv is absent, the chain stops there, the exception reports that ID, and
      // the later views are never searched.
      id = R.id.containerSubstituteLl;
      LinearLayout containerSubstituteLl = rootView.findViewById(id);
      if (containerSubstituteLl == null) {
        break missingId;
      }

      id = R.id.iconNotFoundProductIv;
      ImageView iconNotFoundProductIv = rootView.findViewById(id);
      if (iconNotFoundProductIv == null) {
        break missingId;
      }

      id = R.id.nameNotFoundProductTv;
      TextView nameNotFoundProductTv = rootView.findViewById(id);
      if (nameNotFoundProductTv == null) {
        break missingId;
      }

      id = R.id.pieceNotFoundProductTv;
      TextView pieceNotFoundProductTv = rootView.findViewById(id);
      if (pieceNotFoundProductTv == null) {
        break missingId;
      }

      id = R.id.selectSubstituteCheck;
      CheckBox selectSubstituteCheck = rootView.findViewById(id);
      if (selectSubstituteCheck == null) {
        break missingId;
      }

      return new TemplateResolvedSubstituteItemBinding((RelativeLayout) rootView,
          containerSubstituteLl, iconNotFoundProductIv, nameNotFoundProductTv,
          pieceNotFoundProductTv, selectSubstituteCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the legal screen layout, whose RelativeLayout root carries an empty-state LinearLayout and
 * two TextViews. inflate builds the view tree and passes it to bind, the only place an instance is
 * made. bind checks the three ids in order and throws on the first absent one, so every public
 * field is non-null once built.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ActivityLegalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLegalesLl;

  @NonNull
  public final TextView tvContentLegal;

  @NonNull
  public final TextView tvTitleLegal;

  private ActivityLegalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLegalesLl, @NonNull TextView tvContentLegal,
      @NonNull TextView tvTitleLegal) {
    this.rootView = rootView;
    this.emptyLegalesLl = emptyLegalesLl;
    this.tvContentLegal = tvContentLegal;
    this.tvTitleLegal = tvTitleLegal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    // parent must be non-null whenever attachToParent is true. The root is added after inflation
    // and before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If tv_content_legal is missing, the break leaves id at R.id.tv_content_legal and
    // tv_title_legal is never looked up, so only the first absence is reported.
    missingId: {
      id = R.id.empty_legales_ll;
      LinearLayout emptyLegalesLl = rootView.findViewById(id);
      if (emptyLegalesLl == null) {
        break missingId;
      }

      id = R.id.tv_content_legal;
      TextView tvContentLegal = rootView.findViewById(id);
      if (tvContentLegal == null) {
        break missingId;
      }

      id = R.id.tv_title_legal;
      TextView tvTitleLegal = rootView.findViewById(id);
      if (tvTitleLegal == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind also rejects a root of any other layout type, with
      // ClassCastException.
      return new ActivityLegalBinding((RelativeLayout) rootView, emptyLegalesLl, tvContentLegal,
          tvTitleLegal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the template_home_sections layout: a ConstraintLayout root holding a section title, a
 * header row, a RecyclerView for items and a see-more button. Inflating goes through bind, which
 * looks up those four views by ID in order and throws on the first one absent. Every field is
 * therefore non-null after construction.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class TemplateHomeSectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final LinearLayout headLl;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final MaterialButton seeMoreBt;

  private TemplateHomeSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catTitle, @NonNull LinearLayout headLl,
      @NonNull RecyclerView itemRecycler, @NonNull MaterialButton seeMoreBt) {
    this.rootView = rootView;
    this.catTitle = catTitle;
    this.headLl = headLl;
    this.itemRecycler = itemRecycler;
    this.seeMoreBt = seeMoreBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHomeSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHomeSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added by hand only when asked. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.template_home_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHomeSectionsBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. A failed check breaks out of the labelled block
    // with id still set, and the code after it reports that view by resource name.
    int id;
    missingId: {
      id = R.id.cat_title;
      TextView catTitle = rootView.findViewById(id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.head_ll;
      LinearLayout headLl = rootView.findViewById(id);
      if (headLl == null) {
        break missingId;
      }

      id = R.id.item_recycler;
      RecyclerView itemRecycler = rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.see_more_bt;
      MaterialButton seeMoreBt = rootView.findViewById(id);
      if (seeMoreBt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new TemplateHomeSectionsBinding((ConstraintLayout) rootView, catTitle, headLl,
          itemRecycler, seeMoreBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

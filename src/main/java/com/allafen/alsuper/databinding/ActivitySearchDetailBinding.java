/*
 * Binds the search detail screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_search_detail and passes its root to bind. bind looks up eight required
 * children by id and hands them, with the root cast to RelativeLayout, to the private constructor.
 * Callers then use getRoot() as the screen content and reach the filter card, title, progress,
 * empty-state, filter and result containers, the list and the toolbar through public final fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each instance holds fixed references into one inflated tree and keeps no other state, so a new
 * tree needs a new inflate or bind call.
 */
public final class ActivitySearchDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardFiler;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final LinearLayout containerProgressBar;

  @NonNull
  public final LinearLayout emptyDepartmentsLl;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every view was
   * found.
   */
  private ActivitySearchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardFiler, @NonNull TextView catTitle,
      @NonNull LinearLayout containerProgressBar, @NonNull LinearLayout emptyDepartmentsLl,
      @NonNull LinearLayout filterLl, @NonNull LinearLayout resultLl,
      @NonNull RecyclerView searchRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardFiler = cardFiler;
    this.catTitle = catTitle;
    this.containerProgressBar = containerProgressBar;
    this.emptyDepartmentsLl = emptyDepartmentsLl;
    this.filterLl = filterLl;
    this.resultLl = resultLl;
    this.searchRv = searchRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the root's layout params are built from parent
    // while the add happens explicitly below. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_filer;
      MaterialCardView cardFiler = rootView.findViewById(id);
      if (cardFiler == null) {
        break missingId;
      }

      id = R.id.cat_title;
      TextView catTitle = rootView.findViewById(id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.container_progress_bar;
      LinearLayout containerProgressBar = rootView.findViewById(id);
      if (containerProgressBar == null) {
        break missingId;
      }

      id = R.id.empty_departments_ll;
      LinearLayout emptyDepartmentsLl = rootView.findViewById(id);
      if (emptyDepartmentsLl == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = rootView.findViewById(id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLl = rootView.findViewById(id);
      if (resultLl == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = rootView.findViewById(id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySearchDetailBinding((RelativeLayout) rootView, cardFiler, catTitle,
          containerProgressBar, emptyDepartmentsLl, filterLl, resultLl, searchRv, toolbar);
    }
    // Turns the numeric id back into its package:type/name resource string, so a missing toolbar
    // is reported with a name ending in id/toolbar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

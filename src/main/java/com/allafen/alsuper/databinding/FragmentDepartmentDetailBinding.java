/*
 * Binds the department detail fragment layout: a RelativeLayout root with a toolbar, header and
 * filter cards, a progress container, a filter container, an empty-state container and three
 * RecyclerViews for departments, categories and subcategories. inflate builds the tree and bind
 * resolves all nine child views by ID, in field order, before constructing the binding. The first
 * missing ID stops binding with a NullPointerException that names it, so a partly filled binding
 * is never returned.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDepartmentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardContainerHead;

  @NonNull
  public final MaterialCardView cardFiler;

  @NonNull
  public final LinearLayout containerDepProgressBar;

  @NonNull
  public final LinearLayout containerFilterLl;

  @NonNull
  public final RecyclerView departmentsRv;

  @NonNull
  public final LinearLayout emptyDepartmentsLl;

  @NonNull
  public final RecyclerView rvChipsCategorias;

  @NonNull
  public final RecyclerView rvChipsSubCategorias;

  @NonNull
  public final MaterialToolbar toolbarDepartment;

  /**
   * Receives views that bind has already checked as non-null; the constructor is private, so bind
   * is the only path that creates instances.
   */
  private FragmentDepartmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardContainerHead, @NonNull MaterialCardView cardFiler,
      @NonNull LinearLayout containerDepProgressBar, @NonNull LinearLayout containerFilterLl,
      @NonNull RecyclerView departmentsRv, @NonNull LinearLayout emptyDepartmentsLl,
      @NonNull RecyclerView rvChipsCategorias, @NonNull RecyclerView rvChipsSubCategorias,
      @NonNull MaterialToolbar toolbarDepartment) {
    this.rootView = rootView;
    this.cardContainerHead = cardContainerHead;
    this.cardFiler = cardFiler;
    this.containerDepProgressBar = containerDepProgressBar;
    this.containerFilterLl = containerFilterLl;
    this.departmentsRv = departmentsRv;
    this.emptyDepartmentsLl = emptyDepartmentsLl;
    this.rvChipsCategorias = rvChipsCategorias;
    this.rvChipsSubCategorias = rvChipsSubCategorias;
    this.toolbarDepartment = toolbarDepartment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater from adding the view; parent, if given, supplies layout
    // parameters, and the flag decides the addView below.
    View root = inflater.inflate(R.layout.fragment_department_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in a fixed order, each setting id first; e.g. if card_filer is missing,
    // cardContainerHead is found, cardFiler is null, the break leaves id equal to R.id.card_filer,
    // and the seven later lookups are skipped.
    missingId: {
      id = R.id.card_container_head;
      MaterialCardView cardContainerHead = rootView.findViewById(id);
      if (cardContainerHead == null) {
        break missingId;
      }

      id = R.id.card_filer;
      MaterialCardView cardFiler = rootView.findViewById(id);
      if (cardFiler == null) {
        break missingId;
      }

      id = R.id.container_dep_progress_bar;
      LinearLayout containerDepProgressBar = rootView.findViewById(id);
      if (containerDepProgressBar == null) {
        break missingId;
      }

      id = R.id.container_filter_ll;
      LinearLayout containerFilterLl = rootView.findViewById(id);
      if (containerFilterLl == null) {
        break missingId;
      }

      id = R.id.departments_rv;
      RecyclerView departmentsRv = rootView.findViewById(id);
      if (departmentsRv == null) {
        break missingId;
      }

      // The department fragment binding uses the same ID constant, but the search is scoped to
      // this root, so the two layouts do not interfere.
      id = R.id.empty_departments_ll;
      LinearLayout emptyDepartmentsLl = rootView.findViewById(id);
      if (emptyDepartmentsLl == null) {
        break missingId;
      }

      id = R.id.rv_chips_categorias;
      RecyclerView rvChipsCategorias = rootView.findViewById(id);
      if (rvChipsCategorias == null) {
        break missingId;
      }

      id = R.id.rv_chips_sub_categorias;
      RecyclerView rvChipsSubCategorias = rootView.findViewById(id);
      if (rvChipsSubCategorias == null) {
        break missingId;
      }

      id = R.id.toolbar_department;
      MaterialToolbar toolbarDepartment = rootView.findViewById(id);
      if (toolbarDepartment == null) {
        break missingId;
      }

      // Every view is non-null at this point, but the root cast can still throw ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentDepartmentDetailBinding((RelativeLayout) rootView, cardContainerHead,
          cardFiler, containerDepProgressBar, containerFilterLl, departmentsRv, emptyDepartmentsLl,
          rvChipsCategorias, rvChipsSubCategorias, toolbarDepartment);
    }
    // The reported resource name has the form package:id/entry, for example ending in
    // id/card_filer in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

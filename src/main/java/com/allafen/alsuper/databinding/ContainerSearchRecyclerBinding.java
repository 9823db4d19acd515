package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ContainerSearchRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView containerFiltersRv;

  private ContainerSearchRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView containerFiltersRv) {
    this.rootView = rootView;
    this.containerFiltersRv = containerFiltersRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only derives the root's layout params from it. Attaching is done
    // below when the flag is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.container_search_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSearchRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_filters_rv;
      RecyclerView containerFiltersRv = (RecyclerView) rootView.findViewById(id);
      if (containerFiltersRv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a supplied view of another type fails this cast even
      // when the RecyclerView is present.
      return new ContainerSearchRecyclerBinding((RelativeLayout) rootView, containerFiltersRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four required views of the activity_search_address layout, which sits
 * under a RelativeLayout root. inflate builds the layout and hands its root to bind. bind looks up
 * each id and throws a NullPointerException naming the first one missing; otherwise the private
 * constructor stores the views for callers to read as fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerEmptyAddressLl;

  @NonNull
  public final MaterialButton goMapBtn;

  @NonNull
  public final TextView informationAddresTv;

  @NonNull
  public final RecyclerView rvAddress;

  private ActivitySearchAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEmptyAddressLl, @NonNull MaterialButton goMapBtn,
      @NonNull TextView informationAddresTv, @NonNull RecyclerView rvAddress) {
    this.rootView = rootView;
    this.containerEmptyAddressLl = containerEmptyAddressLl;
    this.goMapBtn = goMapBtn;
    this.informationAddresTv = informationAddresTv;
    this.rvAddress = rvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is attached with addView after
   * inflation so that bind still receives the layout's own root.
   */
  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView; a view of the wrong class with one of
      // these ids throws ClassCastException at the assignment.
      id = R.id.container_empty_address_ll;
      LinearLayout containerEmptyAddressLl = rootView.findViewById(id);
      if (containerEmptyAddressLl == null) {
        break missingId;
      }

      id = R.id.go_map_btn;
      MaterialButton goMapBtn = rootView.findViewById(id);
      if (goMapBtn == null) {
        break missingId;
      }

      id = R.id.information_addres_tv;
      TextView informationAddresTv = rootView.findViewById(id);
      if (informationAddresTv == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivitySearchAddressBinding((RelativeLayout) rootView, containerEmptyAddressLl,
          goMapBtn, informationAddresTv, rvAddress);
    }
    // Reached only by a break, with id left at the failing lookup; for example it is rv_address
    // when the first three views exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

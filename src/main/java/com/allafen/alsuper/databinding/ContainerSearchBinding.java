package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ContainerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageButton searchIconLeft;

  @NonNull
  public final ImageButton searchIconRight;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final TextView textViewCountries;

  private ContainerSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull EditText searchEt, @NonNull ImageButton searchIconLeft,
      @NonNull ImageButton searchIconRight, @NonNull LinearLayout searchLl,
      @NonNull TextView textViewCountries) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.searchEt = searchEt;
    this.searchIconLeft = searchIconLeft;
    this.searchIconRight = searchIconRight;
    this.searchLl = searchLl;
    this.textViewCountries = textViewCountries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag rather than the inflater, so the view is always inflated the
    // same way and is then optionally added as the last child of parent.
    View root = inflater.inflate(R.layout.container_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_iv;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. The cast throws ClassCastException if a view with this id has another type.
      ImageView homeIv = (ImageView) rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = (EditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_icon_left;
      ImageButton searchIconLeft = (ImageButton) rootView.findViewById(id);
      if (searchIconLeft == null) {
        break missingId;
      }

      id = R.id.search_icon_right;
      ImageButton searchIconRight = (ImageButton) rootView.findViewById(id);
      if (searchIconRight == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = (LinearLayout) rootView.findViewById(id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.text_view_countries;
      TextView textViewCountries = (TextView) rootView.findViewById(id);
      if (textViewCountries == null) {
        break missingId;
      }

      return new ContainerSearchBinding((LinearLayout) rootView, homeIv, searchEt, searchIconLeft,
          searchIconRight, searchLl, textViewCountries);
    }
    // This is reached only through a break, and id then names the absent view. For example, it is
    // search_icon_right if the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

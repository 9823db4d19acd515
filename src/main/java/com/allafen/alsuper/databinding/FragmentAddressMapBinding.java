/*
 * Binds the address map fragment layout under a RelativeLayout root, exposing a location image, a
 * save button and a plain View with ID view. Both inflate overloads build the tree and hand it to
 * bind, which checks the three IDs in turn and fails on the first missing one.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddressMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final MaterialButton saveAddressBt;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FragmentAddressMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationIv, @NonNull MaterialButton saveAddressBt, @NonNull View view) {
    this.rootView = rootView;
    this.locationIv = locationIv;
    this.saveAddressBt = saveAddressBt;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent, when given, only provides layout parameters; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_address_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup; e.g. if save_address_bt is missing, id holds
    // R.id.save_address_bt when the break jumps to the error path, and view is never searched.
    missingId: {
      id = R.id.location_iv;
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.save_address_bt;
      MaterialButton saveAddressBt = rootView.findViewById(id);
      if (saveAddressBt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentAddressMapBinding((RelativeLayout) rootView, locationIv, saveAddressBt,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three views of the activity_address_list layout under its
 * RelativeLayout root. Both inflate overloads end in bind, which resolves the ids in a fixed order
 * and either builds the instance or throws a NullPointerException with the resource name of the
 * first missing id.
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

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerEmptyAddressLl;

  @NonNull
  public final TextView informationAddresTv;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Only bind calls this, after each view is confirmed non-null; the fields are never reassigned.
   */
  private ActivityAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEmptyAddressLl, @NonNull TextView informationAddresTv,
      @NonNull RecyclerView rvAddress) {
    this.rootView = rootView;
    this.containerEmptyAddressLl = containerEmptyAddressLl;
    this.informationAddresTv = informationAddresTv;
    this.rvAddress = rvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root; parent only
   * supplies LayoutParams. addView is done here when requested, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With a layout that has none of these ids, the first lookup already fails and the message
    // names container_empty_address_ll; a found view of the wrong class throws ClassCastException
    // at its assignment instead.
    missingId: {
      id = R.id.container_empty_address_ll;
      LinearLayout containerEmptyAddressLl = rootView.findViewById(id);
      if (containerEmptyAddressLl == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when all three children exist.
      return new ActivityAddressListBinding((RelativeLayout) rootView, containerEmptyAddressLl,
          informationAddresTv, rvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

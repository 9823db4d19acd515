/*
 * Holds references to the fragment_today layout's RelativeLayout root, a LinearLayout and a
 * RecyclerView, resolved once by bind. The inflate overloads create the view tree and then call
 * bind, while bind alone serves views inflated elsewhere. Either way, an instance exists only if
 * every required child was found.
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

public final class FragmentTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyTimesLl;

  @NonNull
  public final RecyclerView timePickupRv;

  private FragmentTodayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyTimesLl, @NonNull RecyclerView timePickupRv) {
    this.rootView = rootView;
    this.emptyTimesLl = emptyTimesLl;
    this.timePickupRv = timePickupRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    // Adding the root by hand after a non-attaching inflate keeps the returned root the layout's
    // own RelativeLayout. A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.empty_times_ll;
      LinearLayout emptyTimesLl = rootView.findViewById(id);
      if (emptyTimesLl == null) {
        break missingId;
      }

      id = R.id.time_pickup_rv;
      RecyclerView timePickupRv = rootView.findViewById(id);
      if (timePickupRv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level element must be a
      // RelativeLayout or this throws ClassCastException.
      return new FragmentTodayBinding((RelativeLayout) rootView, emptyTimesLl, timePickupRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

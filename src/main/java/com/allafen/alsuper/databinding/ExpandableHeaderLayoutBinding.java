/*
 * Binds the expandable header layout: inflate creates the view tree, and bind looks up the expand
 * icon, list indicator image and title text beneath the root, failing if any is absent, then
 * returns an object holding them with the LinearLayout root. Callers reach the child views through
 * the public final fields instead of repeating findViewById calls.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ExpandableHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconExpand;

  @NonNull
  public final ImageView listIndicatorIV;

  @NonNull
  public final TextView titleTv;

  private ExpandableHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconExpand, @NonNull ImageView listIndicatorIV, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconExpand = iconExpand;
    this.listIndicatorIV = listIndicatorIV;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so layout parameters come from parent; the view is added to
    // parent only when the flag is set.
    View root = inflater.inflate(R.layout.expandable_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a view is null the break leaves the ID of the first
    // missing one; e.g. a missing listIndicatorIV skips the title lookup, and the message below
    // names listIndicatorIV.
    missingId: {
      id = R.id.iconExpand;
      ImageView iconExpand = rootView.findViewById(id);
      if (iconExpand == null) {
        break missingId;
      }

      id = R.id.listIndicatorIV;
      ImageView listIndicatorIV = rootView.findViewById(id);
      if (listIndicatorIV == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast is made only after all three views are found; a root of another type
      // throws ClassCastException here.
      return new ExpandableHeaderLayoutBinding((LinearLayout) rootView, iconExpand,
          listIndicatorIV, titleTv);
    }
    // getResourceName gives a name of the form package:id/entry, which becomes the tail of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

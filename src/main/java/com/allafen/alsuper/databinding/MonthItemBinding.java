/*
 * Binds the month_item layout, whose ConstraintLayout root appears twice: as the private root and
 * as the public monthItem field, which are the same object. The inflate overloads create the tree
 * and call bind. bind takes monthItem from the root directly, looks up only monthLabel, and throws
 * if it is absent.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class MonthItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout monthItem;

  @NonNull
  public final TextView monthLabel;

  private MonthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout monthItem, @NonNull TextView monthLabel) {
    this.rootView = rootView;
    this.monthItem = monthItem;
    this.monthLabel = monthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root that bind casts; an attach
    // request needs a non-null parent.
    View root = inflater.inflate(R.layout.month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // monthItem is the root itself, so it needs no lookup and no id. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout monthItem = (ConstraintLayout) rootView;

      id = R.id.monthLabel;
      TextView monthLabel = rootView.findViewById(id);
      if (monthLabel == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and monthItem.
      return new MonthItemBinding((ConstraintLayout) rootView, monthItem, monthLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

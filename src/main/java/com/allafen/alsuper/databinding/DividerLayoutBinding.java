/*
 * Wraps the inflated divider layout in a ViewBinding that exposes only its root view, because no
 * child views are bound by ID; both inflate overloads end in bind.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class DividerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent's layout parameters
    // without adding the view; attaching happens below, and a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerLayoutBinding bind(@NonNull View rootView) {
    // A null root is checked at runtime despite the annotation, and is reported as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerLayoutBinding(rootView);
  }
}

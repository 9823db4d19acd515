/*
 * Binds the template_departments_detail_item layout, exposing no child views, so the binding holds
 * only its LinearLayout root. inflate builds the tree and bind wraps it after a null check.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

/**
 * Use an instance of this class to access the views in the
 * template_departments_detail_item layout XML file.
 */
public final class TemplateDepartmentsDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TemplateDepartmentsDetailItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDepartmentsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDepartmentsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_departments_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDepartmentsDetailItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root,
    // and it reports the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other type raises ClassCastException.
    return new TemplateDepartmentsDetailItemBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps an inflated template_filter_department layout and exposes its views as typed fields.
 * Callers get an instance from either inflate overload, both of which end in bind, or by calling
 * bind on an existing view. bind resolves each view once, so later access needs no lookups.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class TemplateFilterDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout departmentBtnLl;

  @NonNull
  public final TextView productNameTv;

  private TemplateFilterDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout departmentBtnLl, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.departmentBtnLl = departmentBtnLl;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFilterDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFilterDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.template_filter_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFilterDepartmentBinding bind(@NonNull View rootView) {
    // The root itself serves as departmentBtnLl, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout departmentBtnLl = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.product_name_tv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      return new TemplateFilterDepartmentBinding((LinearLayout) rootView, departmentBtnLl,
          productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

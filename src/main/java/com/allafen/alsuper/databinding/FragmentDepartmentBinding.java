/*
 * Binds the department list fragment: a RelativeLayout root holding a RecyclerView, an empty-state
 * LinearLayout and an included search container. bind checks each ID in order and wraps the
 * included view in its own ContainerSearchBinding, so callers reach the search widgets through
 * filterInclude. The root view is exposed twice, through getRoot and through
 * departmentFragmentView.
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

public final class FragmentDepartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root; it is taken from rootView, not looked up by ID.
   */
  @NonNull
  public final RelativeLayout departmentFragmentView;

  @NonNull
  public final RecyclerView departmentRv;

  @NonNull
  public final LinearLayout emptyDepartmentsLl;

  @NonNull
  public final ContainerSearchBinding filterInclude;

  private FragmentDepartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout departmentFragmentView, @NonNull RecyclerView departmentRv,
      @NonNull LinearLayout emptyDepartmentsLl, @NonNull ContainerSearchBinding filterInclude) {
    this.rootView = rootView;
    this.departmentFragmentView = departmentFragmentView;
    this.departmentRv = departmentRv;
    this.emptyDepartmentsLl = emptyDepartmentsLl;
    this.filterInclude = filterInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast directly from the root with no lookup, so this step never takes the missing-ID path;
      // a root that is not a RelativeLayout throws ClassCastException before any search.
      RelativeLayout departmentFragmentView = (RelativeLayout) rootView;

      id = R.id.department_rv;
      RecyclerView departmentRv = rootView.findViewById(id);
      if (departmentRv == null) {
        break missingId;
      }

      id = R.id.empty_departments_ll;
      LinearLayout emptyDepartmentsLl = rootView.findViewById(id);
      if (emptyDepartmentsLl == null) {
        break missingId;
      }

      id = R.id.filter_include;
      // Found as a plain View and handed to ContainerSearchBinding.bind on the next line; any
      // exception that call throws is not caught here and leaves this method.
      View filterInclude = rootView.findViewById(id);
      if (filterInclude == null) {
        break missingId;
      }
      ContainerSearchBinding binding_filterInclude = ContainerSearchBinding.bind(filterInclude);

      return new FragmentDepartmentBinding((RelativeLayout) rootView, departmentFragmentView,
          departmentRv, emptyDepartmentsLl, binding_filterInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

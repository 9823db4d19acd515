/*
 * Binds the fragment_shopping_list layout, a RelativeLayout root with a TabLayout and a ViewPager,
 * to final fields of one immutable object. Both inflate paths end in bind, which looks up each
 * child once by id and throws if either is absent. Code holding an instance can therefore use
 * headerTab and shoppingListViewpager without null checks.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allafen.alsuper.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentShoppingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout headerTab;

  @NonNull
  public final ViewPager shoppingListViewpager;

  private FragmentShoppingListBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout headerTab, @NonNull ViewPager shoppingListViewpager) {
    this.rootView = rootView;
    this.headerTab = headerTab;
    this.shoppingListViewpager = shoppingListViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent instead of the layout root; parent is used here only for layout params.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both views are missing, the exception names
      // header_tab.
      id = R.id.header_tab;
      TabLayout headerTab = rootView.findViewById(id);
      if (headerTab == null) {
        break missingId;
      }

      id = R.id.shopping_list_viewpager;
      ViewPager shoppingListViewpager = rootView.findViewById(id);
      if (shoppingListViewpager == null) {
        break missingId;
      }

      return new FragmentShoppingListBinding((RelativeLayout) rootView, headerTab,
          shoppingListViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

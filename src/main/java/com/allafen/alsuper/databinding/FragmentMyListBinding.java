/*
 * Gives typed access to the eight views of the fragment_my_list layout, whose root must be a
 * RelativeLayout. Callers inflate the layout through one of the inflate overloads or pass an
 * existing tree to bind. Both paths end in bind, which resolves each id in a fixed order and stops
 * with an exception at the first one missing. Only a full set of views reaches the private
 * constructor, so callers can use any field of a returned binding without null checks.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMyListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as RelativeLayout, the class bind casts the root view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addNewListBtn;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final LinearLayout containerBtnLl;

  @NonNull
  public final LinearLayout emptyShoppinglistLl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageButton searchIconLeft;

  @NonNull
  public final LinearLayout searchListLl;

  @NonNull
  public final RecyclerView shoppinglistRv;

  private FragmentMyListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addNewListBtn, @NonNull TextView catTitle,
      @NonNull LinearLayout containerBtnLl, @NonNull LinearLayout emptyShoppinglistLl,
      @NonNull EditText searchEt, @NonNull ImageButton searchIconLeft,
      @NonNull LinearLayout searchListLl, @NonNull RecyclerView shoppinglistRv) {
    this.rootView = rootView;
    this.addNewListBtn = addNewListBtn;
    this.catTitle = catTitle;
    this.containerBtnLl = containerBtnLl;
    this.emptyShoppinglistLl = emptyShoppinglistLl;
    this.searchEt = searchEt;
    this.searchIconLeft = searchIconLeft;
    this.searchListLl = searchListLl;
    this.shoppinglistRv = shoppinglistRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. attachToRoot stays false so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_my_list, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent:
      // add_new_list_btn is checked first and shoppinglist_rv last.
      id = R.id.add_new_list_btn;
      MaterialButton addNewListBtn = rootView.findViewById(id);
      if (addNewListBtn == null) {
        break missingId;
      }

      id = R.id.cat_title;
      TextView catTitle = rootView.findViewById(id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.container_btn_ll;
      LinearLayout containerBtnLl = rootView.findViewById(id);
      if (containerBtnLl == null) {
        break missingId;
      }

      id = R.id.empty_shoppinglist_ll;
      LinearLayout emptyShoppinglistLl = rootView.findViewById(id);
      if (emptyShoppinglistLl == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_icon_left;
      ImageButton searchIconLeft = rootView.findViewById(id);
      if (searchIconLeft == null) {
        break missingId;
      }

      id = R.id.search_list_ll;
      LinearLayout searchListLl = rootView.findViewById(id);
      if (searchListLl == null) {
        break missingId;
      }

      id = R.id.shoppinglist_rv;
      RecyclerView shoppinglistRv = rootView.findViewById(id);
      if (shoppinglistRv == null) {
        break missingId;
      }

      // Every lookup succeeded, but the cast to RelativeLayout can still throw ClassCastException
      // for a root of another class.
      return new FragmentMyListBinding((RelativeLayout) rootView, addNewListBtn, catTitle,
          containerBtnLl, emptyShoppinglistLl, searchEt, searchIconLeft, searchListLl, shoppinglistRv);
    }
    // getResourceName turns the int id into its full name. If only search_et is absent, the
    // message ends with its package:id/search_et name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dialog_like layout and holds its RelativeLayout root plus four required
 * children: two buttons, a close image button and a RecyclerView. Both inflate overloads end in
 * bind, which finds each child by ID and throws on the first missing one, so every public field of
 * a returned instance is non-null.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class DialogLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addProductToListBtn;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Only found and stored here. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView mylistRv;

  @NonNull
  public final MaterialButton newListBtn;

  private DialogLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addProductToListBtn, @NonNull ImageButton closeBtn,
      @NonNull RecyclerView mylistRv, @NonNull MaterialButton newListBtn) {
    this.rootView = rootView;
    this.addProductToListBtn = addProductToListBtn;
    this.closeBtn = closeBtn;
    this.mylistRv = mylistRv;
    this.newListBtn = newListBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's size attributes from the layout are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own root view. Attaching is left to the check
    // below so bind never receives parent.
    View root = inflater.inflate(R.layout.dialog_like, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id first, so a break leaves id on the first view in this order
    // that could not be found.
    missingId: {
      id = R.id.add_product_to_list_btn;
      MaterialButton addProductToListBtn = rootView.findViewById(id);
      if (addProductToListBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.mylist_rv;
      RecyclerView mylistRv = rootView.findViewById(id);
      if (mylistRv == null) {
        break missingId;
      }

      id = R.id.new_list_btn;
      MaterialButton newListBtn = rootView.findViewById(id);
      if (newListBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, after all four lookups have
      // succeeded.
      return new DialogLikeBinding((RelativeLayout) rootView, addProductToListBtn, closeBtn,
          mylistRv, newListBtn);
    }
    // Builds the message from the resource name, for example "com.allafen.alsuper:id/mylist_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed references into the dialog_split_cart layout: two MaterialButtons, an
 * ImageButton, a RecyclerView and two TextViews under a RelativeLayout root. Construction always
 * goes through bind, whether called directly or through either inflate overload. bind confirms
 * that each of the six ids resolves to a view before creating the instance. Each binding holds
 * only the views of the tree it was built from.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSplitCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancelDifferentBranchBtn;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final MaterialButton continueDifferentBranchBtn;

  /**
   * Only the RecyclerView reference is held here. This class does not set its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView itemsDifferentBranchRv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  private DialogSplitCartBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelDifferentBranchBtn, @NonNull ImageButton closeBtn,
      @NonNull MaterialButton continueDifferentBranchBtn,
      @NonNull RecyclerView itemsDifferentBranchRv, @NonNull TextView messageTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelDifferentBranchBtn = cancelDifferentBranchBtn;
    this.closeBtn = closeBtn;
    this.continueDifferentBranchBtn = continueDifferentBranchBtn;
    this.itemsDifferentBranchRv = itemsDifferentBranchRv;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplitCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplitCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With a non-null parent it only derives the root's LayoutParams,
    // and the attaching, when requested, is the addView call below.
    View root = inflater.inflate(R.layout.dialog_split_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplitCartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before calling findViewById, which searches the root and all its
    // descendants. The first null result breaks out with id still pointing at that view.
    missingId: {
      id = R.id.cancel_different_branch_btn;
      MaterialButton cancelDifferentBranchBtn = rootView.findViewById(id);
      if (cancelDifferentBranchBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continue_different_branch_btn;
      MaterialButton continueDifferentBranchBtn = rootView.findViewById(id);
      if (continueDifferentBranchBtn == null) {
        break missingId;
      }

      id = R.id.items_different_branch_rv;
      RecyclerView itemsDifferentBranchRv = rootView.findViewById(id);
      if (itemsDifferentBranchRv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Argument order matters here, because the two MaterialButton and the two TextView
      // parameters could be swapped without a type error.
      return new DialogSplitCartBinding((RelativeLayout) rootView, cancelDifferentBranchBtn,
          closeBtn, continueDifferentBranchBtn, itemsDifferentBranchRv, messageTv, titleTv);
    }
    // Example: if items_different_branch_rv is absent while the three views before it exist, the
    // message ends with the resource name for items_different_branch_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the eight required child views of the dialog_store_invited layout: two
 * MaterialButtons, an ImageButton, a SearchView, three TextViews and a RecyclerView, all under a
 * RelativeLayout root. inflate creates the tree and calls bind. bind resolves the children one id
 * at a time and builds the binding only when all eight are present. A failed lookup ends binding
 * with a NullPointerException that names the first missing resource.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class DialogStoreInvitedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton aceptBtn;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Typed as the AppCompat SearchView, so the view under this id in the layout must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView cpEditext;

  @NonNull
  public final TextView stepOneTv;

  @NonNull
  public final TextView stepTwoTv;

  @NonNull
  public final RecyclerView storeInvitedRv;

  @NonNull
  public final TextView titleDialogTv;

  private DialogStoreInvitedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton aceptBtn, @NonNull MaterialButton cancelBtn,
      @NonNull ImageButton closeBtn, @NonNull SearchView cpEditext, @NonNull TextView stepOneTv,
      @NonNull TextView stepTwoTv, @NonNull RecyclerView storeInvitedRv,
      @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.aceptBtn = aceptBtn;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.cpEditext = cpEditext;
    this.stepOneTv = stepOneTv;
    this.stepTwoTv = stepTwoTv;
    this.storeInvitedRv = storeInvitedRv;
    this.titleDialogTv = titleDialogTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps bind working on the
    // layout's root, instead of the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.dialog_store_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreInvitedBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups. Whichever break fires, the code after
    // the block sees the id of the view that was not found.
    missingId: {
      id = R.id.aceptBtn;
      MaterialButton aceptBtn = rootView.findViewById(id);
      if (aceptBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.cp_editext;
      SearchView cpEditext = rootView.findViewById(id);
      if (cpEditext == null) {
        break missingId;
      }

      id = R.id.step_one_tv;
      TextView stepOneTv = rootView.findViewById(id);
      if (stepOneTv == null) {
        break missingId;
      }

      id = R.id.step_two_tv;
      TextView stepTwoTv = rootView.findViewById(id);
      if (stepTwoTv == null) {
        break missingId;
      }

      id = R.id.store_invited_rv;
      RecyclerView storeInvitedRv = rootView.findViewById(id);
      if (storeInvitedRv == null) {
        break missingId;
      }

      id = R.id.titleDialog_tv;
      TextView titleDialogTv = rootView.findViewById(id);
      if (titleDialogTv == null) {
        break missingId;
      }

      // The three TextView arguments stepOneTv, stepTwoTv and titleDialogTv share a type, so their
      // order must match the constructor's parameters exactly.
      return new DialogStoreInvitedBinding((RelativeLayout) rootView, aceptBtn, cancelBtn, closeBtn,
          cpEditext, stepOneTv, stepTwoTv, storeInvitedRv, titleDialogTv);
    }
    // Example: if aceptBtn, cancelBtn and closeBtn resolve but cp_editext does not, the message
    // ends with the resource name for cp_editext, and the later four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed references to the views of the cart bottom sheet, so they avoid repeated id
 * lookups. Either inflate overload builds R.layout.dialog_bottom_sheet_cart and hands the root to
 * bind. bind looks up fifteen child ids in alphabetical order and returns a binding that holds all
 * sixteen public references plus the root. If any id is absent, it throws with the name of the
 * first one missing. The fields are final and set once by the private constructor, so an instance
 * always belongs to one inflated tree.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogBottomSheetCartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same root object for this field and for
   * bottomSheetLl, so the two are always identical.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind casts the root view itself to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout bottomSheetLl;

  @NonNull
  public final MaterialButton cartAddBtn;

  @NonNull
  public final MaterialCardView cartHeaderCv;

  @NonNull
  public final MaterialCardView cartStatusCv;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final TextView costShippingTv;

  @NonNull
  public final LinearLayout emptyShoppingcartLl;

  @NonNull
  public final LinearLayout footerLl;

  @NonNull
  public final ImageButton optionsIb;

  /**
   * Only the reference is kept; nothing here sets an adapter or layout manager, so callers must
   * configure the list before it can show rows.
   */
  @NonNull
  public final RecyclerView shoppingcartRv;

  @NonNull
  public final LinearLayout subFooterLl;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView totalCartTv;

  @NonNull
  public final TextView totalResumeTv;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself only stores references.
   */
  private DialogBottomSheetCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLl, @NonNull MaterialButton cartAddBtn,
      @NonNull MaterialCardView cartHeaderCv, @NonNull MaterialCardView cartStatusCv,
      @NonNull ImageButton closeIb, @NonNull TextView costShippingTv,
      @NonNull LinearLayout emptyShoppingcartLl, @NonNull LinearLayout footerLl,
      @NonNull ImageButton optionsIb, @NonNull RecyclerView shoppingcartRv,
      @NonNull LinearLayout subFooterLl, @NonNull TextView textView11, @NonNull TextView textView5,
      @NonNull TextView totalCartTv, @NonNull TextView totalResumeTv, @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheetLl = bottomSheetLl;
    this.cartAddBtn = cartAddBtn;
    this.cartHeaderCv = cartHeaderCv;
    this.cartStatusCv = cartStatusCv;
    this.closeIb = closeIb;
    this.costShippingTv = costShippingTv;
    this.emptyShoppingcartLl = emptyShoppingcartLl;
    this.footerLl = footerLl;
    this.optionsIb = optionsIb;
    this.shoppingcartRv = shoppingcartRv;
    this.subFooterLl = subFooterLl;
    this.textView11 = textView11;
    this.textView5 = textView5;
    this.totalCartTv = totalCartTv;
    this.totalResumeTv = totalResumeTv;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding so generic code can reach the root; the result is the same object as
   * bottomSheetLl.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached to anything and the caller must place getRoot() in
   * a container or dialog itself.
   */
  @NonNull
  public static DialogBottomSheetCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_cart, parent, false);
    // Attaching is done by hand after inflation; passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, including one inflated elsewhere. The root must be
   * a LinearLayout, or the first cast throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static DialogBottomSheetCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout bottomSheetLl = (LinearLayout) rootView;

      // The lookups stop at the first null. For example, if cart_add_btn and view are both absent,
      // only cart_add_btn is reported. A view of the wrong type under an expected id throws
      // ClassCastException at the assignment instead.
      id = R.id.cart_add_btn;
      MaterialButton cartAddBtn = rootView.findViewById(id);
      if (cartAddBtn == null) {
        break missingId;
      }

      id = R.id.cart_header_cv;
      MaterialCardView cartHeaderCv = rootView.findViewById(id);
      if (cartHeaderCv == null) {
        break missingId;
      }

      id = R.id.cart_status_cv;
      MaterialCardView cartStatusCv = rootView.findViewById(id);
      if (cartStatusCv == null) {
        break missingId;
      }

      id = R.id.close_ib;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.cost_shipping_tv;
      TextView costShippingTv = rootView.findViewById(id);
      if (costShippingTv == null) {
        break missingId;
      }

      id = R.id.empty_shoppingcart_ll;
      LinearLayout emptyShoppingcartLl = rootView.findViewById(id);
      if (emptyShoppingcartLl == null) {
        break missingId;
      }

      id = R.id.footer_ll;
      LinearLayout footerLl = rootView.findViewById(id);
      if (footerLl == null) {
        break missingId;
      }

      id = R.id.options_ib;
      ImageButton optionsIb = rootView.findViewById(id);
      if (optionsIb == null) {
        break missingId;
      }

      id = R.id.shoppingcart_rv;
      RecyclerView shoppingcartRv = rootView.findViewById(id);
      if (shoppingcartRv == null) {
        break missingId;
      }

      id = R.id.sub_footer_ll;
      LinearLayout subFooterLl = rootView.findViewById(id);
      if (subFooterLl == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.total_cart_tv;
      TextView totalCartTv = rootView.findViewById(id);
      if (totalCartTv == null) {
        break missingId;
      }

      id = R.id.total_resume_tv;
      TextView totalResumeTv = rootView.findViewById(id);
      if (totalResumeTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded, so every argument meets the @NonNull
      // annotations.
      return new DialogBottomSheetCartBinding((LinearLayout) rootView, bottomSheetLl, cartAddBtn,
          cartHeaderCv, cartStatusCv, closeIb, costShippingTv, emptyShoppingcartLl, footerLl,
          optionsIb, shoppingcartRv, subFooterLl, textView11, textView5, totalCartTv, totalResumeTv,
          view);
    }
    // This is reached only through a break, so id still holds the lookup that failed.
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.allafen.alsuper:id/cart_add_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout mismatch immediately instead of as a later
    // null dereference on a field declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

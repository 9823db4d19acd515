/*
 * Binds the rewards bottom sheet. inflate builds R.layout.dialog_bottom_sheet_rewards, and bind
 * resolves nine ids in alphabetical order. It either returns a binding holding ten final view
 * references plus the root, or throws naming the first id not found. Several ids also appear in
 * the cart sheet, such as close_ib and empty_shoppingcart_ll, but each binding searches only its
 * own root's tree.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogBottomSheetRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills it by casting the root view, not by lookup.
   */
  @NonNull
  public final LinearLayout bottomSheetLl;

  @NonNull
  public final MaterialCardView cartHeaderCv;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final MaterialCardView containerSpinnerCard;

  @NonNull
  public final LinearLayout emptyShoppingcartLl;

  @NonNull
  public final ImageButton optionsIb;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view;

  /**
   * Only the reference is stored; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView zoneRewardsRv;

  /**
   * Stored without an adapter or selection listener; callers supply both.
   */
  @NonNull
  public final Spinner zoneRewardsSpinner;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogBottomSheetRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLl, @NonNull MaterialCardView cartHeaderCv,
      @NonNull ImageButton closeIb, @NonNull MaterialCardView containerSpinnerCard,
      @NonNull LinearLayout emptyShoppingcartLl, @NonNull ImageButton optionsIb,
      @NonNull TextView textView5, @NonNull View view, @NonNull RecyclerView zoneRewardsRv,
      @NonNull Spinner zoneRewardsSpinner) {
    this.rootView = rootView;
    this.bottomSheetLl = bottomSheetLl;
    this.cartHeaderCv = cartHeaderCv;
    this.closeIb = closeIb;
    this.containerSpinnerCard = containerSpinnerCard;
    this.emptyShoppingcartLl = emptyShoppingcartLl;
    this.optionsIb = optionsIb;
    this.textView5 = textView5;
    this.view = view;
    this.zoneRewardsRv = zoneRewardsRv;
    this.zoneRewardsSpinner = zoneRewardsSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the returned view is the layout root; parent only
   * contributes layout params.
   */
  @NonNull
  public static DialogBottomSheetRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_rewards, parent, false);
    // Manual attach; passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the next line throws ClassCastException before any id is
   * checked.
   */
  @NonNull
  public static DialogBottomSheetRewardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout bottomSheetLl = (LinearLayout) rootView;

      // Lookups stop at the first null, so only one missing id is ever reported, even when several
      // are absent.
      id = R.id.cart_header_cv;
      MaterialCardView cartHeaderCv = rootView.findViewById(id);
      if (cartHeaderCv == null) {
        break missingId;
      }

      id = R.id.close_ib;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.container_spinner_card;
      MaterialCardView containerSpinnerCard = rootView.findViewById(id);
      if (containerSpinnerCard == null) {
        break missingId;
      }

      id = R.id.empty_shoppingcart_ll;
      LinearLayout emptyShoppingcartLl = rootView.findViewById(id);
      if (emptyShoppingcartLl == null) {
        break missingId;
      }

      id = R.id.options_ib;
      ImageButton optionsIb = rootView.findViewById(id);
      if (optionsIb == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zone_rewards_rv;
      RecyclerView zoneRewardsRv = rootView.findViewById(id);
      if (zoneRewardsRv == null) {
        break missingId;
      }

      id = R.id.zone_rewards_spinner;
      Spinner zoneRewardsSpinner = rootView.findViewById(id);
      if (zoneRewardsSpinner == null) {
        break missingId;
      }

      // All nine lookups succeeded here, so every constructor argument is non-null.
      return new DialogBottomSheetRewardsBinding((LinearLayout) rootView, bottomSheetLl,
          cartHeaderCv, closeIb, containerSpinnerCard, emptyShoppingcartLl, optionsIb, textView5,
          view, zoneRewardsRv, zoneRewardsSpinner);
    }
    // Reached only through a break, so id holds the failed lookup, and the name reads like
    // "com.allafen.alsuper:id/cart_header_cv".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps the @NonNull fields from ever holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the twenty-six views of the points bottom sheet, plus its
 * root. The inflate overloads build R.layout.dialog_bottom_sheet_points_alsuper and pass the root
 * to bind. bind walks twenty-five ids in alphabetical order and stops at the first absent one,
 * throwing with that id's resource name. When all are found, it hands every reference to the
 * private constructor. The object holds no other state, so one instance belongs to exactly one
 * inflated tree.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogBottomSheetPointsAlsuperBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as bottomSheetLl because bind passes the
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root view, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout bottomSheetLl;

  @NonNull
  public final MaterialCardView cardCuatro;

  @NonNull
  public final MaterialCardView cardDos;

  @NonNull
  public final MaterialCardView cardOcho;

  @NonNull
  public final MaterialCardView cardSeis;

  @NonNull
  public final MaterialButton cartAddBtn;

  @NonNull
  public final MaterialCardView cartHeaderCv;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final LinearLayout containerPointsR;

  @NonNull
  public final MaterialButton cuatroPtsCard;

  @NonNull
  public final MaterialButton dosPtsCard;

  @NonNull
  public final TextView expiredDateTv;

  @NonNull
  public final LinearLayout footerLl;

  @NonNull
  public final TextView lastFourTv;

  @NonNull
  public final TextView nameCardClubalsuperTv;

  /**
   * Typed as plain Button, unlike the sibling fields ending in PtsCard, which are MaterialButton.
   * Methods specific to MaterialButton need a cast here, even though the inflated view may still
   * be a MaterialButton, since that class extends Button.
   */
  @NonNull
  public final Button ochoPtsCard;

  @NonNull
  public final ImageButton optionsIb;

  @NonNull
  public final TextView pointsClubalsuperTv;

  /**
   * Only the reference is stored; the checkbox keeps its own checked state, and nothing in this
   * class reads or changes it.
   */
  @NonNull
  public final CheckBox replaceableAllChbox;

  @NonNull
  public final MaterialButton seisPtsCard;

  @NonNull
  public final LinearLayout subFooterLl;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView totalCartTv;

  @NonNull
  public final View view;

  /**
   * Last field and last lookup, because its id sorts after view; a layout missing both view and
   * zero_pts_card therefore reports view.
   */
  @NonNull
  public final MaterialButton zeroPtsCard;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked non-null; the body only copies arguments into fields.
   */
  private DialogBottomSheetPointsAlsuperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLl, @NonNull MaterialCardView cardCuatro,
      @NonNull MaterialCardView cardDos, @NonNull MaterialCardView cardOcho,
      @NonNull MaterialCardView cardSeis, @NonNull MaterialButton cartAddBtn,
      @NonNull MaterialCardView cartHeaderCv, @NonNull ImageButton closeIb,
      @NonNull LinearLayout containerPointsR, @NonNull MaterialButton cuatroPtsCard,
      @NonNull MaterialButton dosPtsCard, @NonNull TextView expiredDateTv,
      @NonNull LinearLayout footerLl, @NonNull TextView lastFourTv,
      @NonNull TextView nameCardClubalsuperTv, @NonNull Button ochoPtsCard,
      @NonNull ImageButton optionsIb, @NonNull TextView pointsClubalsuperTv,
      @NonNull CheckBox replaceableAllChbox, @NonNull MaterialButton seisPtsCard,
      @NonNull LinearLayout subFooterLl, @NonNull TextView textView11, @NonNull TextView textView5,
      @NonNull TextView totalCartTv, @NonNull View view, @NonNull MaterialButton zeroPtsCard) {
    this.rootView = rootView;
    this.bottomSheetLl = bottomSheetLl;
    this.cardCuatro = cardCuatro;
    this.cardDos = cardDos;
    this.cardOcho = cardOcho;
    this.cardSeis = cardSeis;
    this.cartAddBtn = cartAddBtn;
    this.cartHeaderCv = cartHeaderCv;
    this.closeIb = closeIb;
    this.containerPointsR = containerPointsR;
    this.cuatroPtsCard = cuatroPtsCard;
    this.dosPtsCard = dosPtsCard;
    this.expiredDateTv = expiredDateTv;
    this.footerLl = footerLl;
    this.lastFourTv = lastFourTv;
    this.nameCardClubalsuperTv = nameCardClubalsuperTv;
    this.ochoPtsCard = ochoPtsCard;
    this.optionsIb = optionsIb;
    this.pointsClubalsuperTv = pointsClubalsuperTv;
    this.replaceableAllChbox = replaceableAllChbox;
    this.seisPtsCard = seisPtsCard;
    this.subFooterLl = subFooterLl;
    this.textView11 = textView11;
    this.textView5 = textView5;
    this.totalCartTv = totalCartTv;
    this.view = view;
    this.zeroPtsCard = zeroPtsCard;
  }

  /**
   * Required by ViewBinding; returns the LinearLayout root, the same object held in bottomSheetLl.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() somewhere itself.
   */
  @NonNull
  public static DialogBottomSheetPointsAlsuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPointsAlsuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the call returns the layout root itself; a non-null parent is
    // still used to create the root's layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_points_alsuper, parent, false);
    // Attaching manually keeps the returned view the layout root; passing true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-five ids. A root that is not a LinearLayout
   * throws ClassCastException at the first cast, before any lookup.
   */
  @NonNull
  public static DialogBottomSheetPointsAlsuperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, so no findViewById call is needed for it.
      LinearLayout bottomSheetLl = (LinearLayout) rootView;

      // Each lookup first records its id, so if it returns null the break leaves the failing id
      // behind for the message. findViewById checks the root and all of its descendants.
      id = R.id.card_cuatro;
      MaterialCardView cardCuatro = rootView.findViewById(id);
      if (cardCuatro == null) {
        break missingId;
      }

      id = R.id.card_dos;
      MaterialCardView cardDos = rootView.findViewById(id);
      if (cardDos == null) {
        break missingId;
      }

      id = R.id.card_ocho;
      MaterialCardView cardOcho = rootView.findViewById(id);
      if (cardOcho == null) {
        break missingId;
      }

      id = R.id.card_seis;
      MaterialCardView cardSeis = rootView.findViewById(id);
      if (cardSeis == null) {
        break missingId;
      }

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

      id = R.id.close_ib;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.container_points_r;
      LinearLayout containerPointsR = rootView.findViewById(id);
      if (containerPointsR == null) {
        break missingId;
      }

      id = R.id.cuatro_pts_card;
      MaterialButton cuatroPtsCard = rootView.findViewById(id);
      if (cuatroPtsCard == null) {
        break missingId;
      }

      id = R.id.dos_pts_card;
      MaterialButton dosPtsCard = rootView.findViewById(id);
      if (dosPtsCard == null) {
        break missingId;
      }

      id = R.id.expired_date_tv;
      TextView expiredDateTv = rootView.findViewById(id);
      if (expiredDateTv == null) {
        break missingId;
      }

      id = R.id.footer_ll;
      LinearLayout footerLl = rootView.findViewById(id);
      if (footerLl == null) {
        break missingId;
      }

      id = R.id.last_four_tv;
      TextView lastFourTv = rootView.findViewById(id);
      if (lastFourTv == null) {
        break missingId;
      }

      id = R.id.name_card_clubalsuper_tv;
      TextView nameCardClubalsuperTv = rootView.findViewById(id);
      if (nameCardClubalsuperTv == null) {
        break missingId;
      }

      // Assigned to Button, so any Button subclass under this id passes. The other PtsCard lookups
      // assign to MaterialButton and throw ClassCastException if a plain Button sits there.
      id = R.id.ocho_pts_card;
      Button ochoPtsCard = rootView.findViewById(id);
      if (ochoPtsCard == null) {
        break missingId;
      }

      id = R.id.options_ib;
      ImageButton optionsIb = rootView.findViewById(id);
      if (optionsIb == null) {
        break missingId;
      }

      id = R.id.points_clubalsuper_tv;
      TextView pointsClubalsuperTv = rootView.findViewById(id);
      if (pointsClubalsuperTv == null) {
        break missingId;
      }

      id = R.id.replaceable_all_chbox;
      CheckBox replaceableAllChbox = rootView.findViewById(id);
      if (replaceableAllChbox == null) {
        break missingId;
      }

      id = R.id.seis_pts_card;
      MaterialButton seisPtsCard = rootView.findViewById(id);
      if (seisPtsCard == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zero_pts_card;
      MaterialButton zeroPtsCard = rootView.findViewById(id);
      if (zeroPtsCard == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so all twenty-six references are non-null.
      return new DialogBottomSheetPointsAlsuperBinding((LinearLayout) rootView, bottomSheetLl,
          cardCuatro, cardDos, cardOcho, cardSeis, cartAddBtn, cartHeaderCv, closeIb,
          containerPointsR, cuatroPtsCard, dosPtsCard, expiredDateTv, footerLl, lastFourTv,
          nameCardClubalsuperTv, ochoPtsCard, optionsIb, pointsClubalsuperTv, replaceableAllChbox,
          seisPtsCard, subFooterLl, textView11, textView5, totalCartTv, view, zeroPtsCard);
    }
    // id still holds the failed lookup at this point. The message carries the full resource name,
    // e.g. "com.allafen.alsuper:id/card_cuatro".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout that lacks an expected id fails at once, not later at a
    // field declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

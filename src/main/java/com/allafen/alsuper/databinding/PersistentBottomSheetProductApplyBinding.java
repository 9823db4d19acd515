/*
 * Binds the persistent_bottom_sheet_product_apply layout to typed, non-null view references. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each required id
 * in order and throws on the first one missing. Otherwise it builds the binding, with the root
 * also serving as persistentBottomSheet.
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
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.Common.Helper.CounterView;
import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the root plus eleven public final view references, all set once by the private
 * constructor.
 */
public final class PersistentBottomSheetProductApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addNoteLl;

  @NonNull
  public final MaterialButton addProductBtn;

  @NonNull
  public final Spinner applySpinner;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final LinearLayout containerApplyLl;

  @NonNull
  public final TextView equivalenceProductTv;

  /**
   * Typed as CounterView, so the view under home_counter_view must be that class or a subclass of
   * it. bind only stores the reference.
   */
  @NonNull
  public final CounterView homeCounterView;

  @NonNull
  public final LinearLayout linearApplyGramage;

  /**
   * Same instance as rootView, taken from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout persistentBottomSheet;

  @NonNull
  public final MaterialButton pesoBtn;

  @NonNull
  public final MaterialButton piecesBtn;

  /**
   * Many parameters share a type, so the argument order in bind must match this list exactly.
   * Otherwise views would be bound to the wrong fields without a compile error.
   */
  private PersistentBottomSheetProductApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addNoteLl, @NonNull MaterialButton addProductBtn,
      @NonNull Spinner applySpinner, @NonNull ImageButton closeIb,
      @NonNull LinearLayout containerApplyLl, @NonNull TextView equivalenceProductTv,
      @NonNull CounterView homeCounterView, @NonNull LinearLayout linearApplyGramage,
      @NonNull LinearLayout persistentBottomSheet, @NonNull MaterialButton pesoBtn,
      @NonNull MaterialButton piecesBtn) {
    this.rootView = rootView;
    this.addNoteLl = addNoteLl;
    this.addProductBtn = addProductBtn;
    this.applySpinner = applySpinner;
    this.closeIb = closeIb;
    this.containerApplyLl = containerApplyLl;
    this.equivalenceProductTv = equivalenceProductTv;
    this.homeCounterView = homeCounterView;
    this.linearApplyGramage = linearApplyGramage;
    this.persistentBottomSheet = persistentBottomSheet;
    this.pesoBtn = pesoBtn;
    this.piecesBtn = piecesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersistentBottomSheetProductApplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersistentBottomSheetProductApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get LayoutParams but does not attach, so the inflated root, not
    // parent, is returned and bound. Attachment, if requested, happens on the next line and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.persistent_bottom_sheet_product_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersistentBottomSheetProductApplyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id holding the failing id, and lookups stop at the first
    // failure. For example, if close_ib is missing, the three lookups before it succeed, the
    // message reports close_ib, and later ids are never checked.
    missingId: {
      id = R.id.add_note_ll;
      LinearLayout addNoteLl = rootView.findViewById(id);
      if (addNoteLl == null) {
        break missingId;
      }

      id = R.id.add_product_btn;
      MaterialButton addProductBtn = rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.apply_spinner;
      Spinner applySpinner = rootView.findViewById(id);
      if (applySpinner == null) {
        break missingId;
      }

      id = R.id.close_ib;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.container_apply_ll;
      LinearLayout containerApplyLl = rootView.findViewById(id);
      if (containerApplyLl == null) {
        break missingId;
      }

      id = R.id.equivalence_product_tv;
      TextView equivalenceProductTv = rootView.findViewById(id);
      if (equivalenceProductTv == null) {
        break missingId;
      }

      id = R.id.home_counter_view;
      CounterView homeCounterView = rootView.findViewById(id);
      if (homeCounterView == null) {
        break missingId;
      }

      id = R.id.linear_apply_gramage;
      LinearLayout linearApplyGramage = rootView.findViewById(id);
      if (linearApplyGramage == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so it cannot be reported as missing. A root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout persistentBottomSheet = (LinearLayout) rootView;

      id = R.id.pesoBtn;
      MaterialButton pesoBtn = rootView.findViewById(id);
      if (pesoBtn == null) {
        break missingId;
      }

      id = R.id.piecesBtn;
      MaterialButton piecesBtn = rootView.findViewById(id);
      if (piecesBtn == null) {
        break missingId;
      }

      return new PersistentBottomSheetProductApplyBinding((LinearLayout) rootView, addNoteLl,
          addProductBtn, applySpinner, closeIb, containerApplyLl, equivalenceProductTv,
          homeCounterView, linearApplyGramage, persistentBottomSheet, pesoBtn, piecesBtn);
    }
    // getResourceName gives the readable package:type/entry name of the failed id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_barcode layout's FrameLayout root and its two required children,
 * emptyBarcodeLl and scanerBtn. inflate delegates to bind, which returns an instance only after
 * both lookups succeed and otherwise throws a NullPointerException naming the missing id.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ActivityBarcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyBarcodeLl;

  @NonNull
  public final Button scanerBtn;

  private ActivityBarcodeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyBarcodeLl, @NonNull Button scanerBtn) {
    this.rootView = rootView;
    this.emptyBarcodeLl = emptyBarcodeLl;
    this.scanerBtn = scanerBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; with attachToParent true, parent must be non-null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // scanerBtn is typed as Button, so any Button subclass found under that id passes the
    // assignment, while a view that is not a Button throws ClassCastException.
    missingId: {
      id = R.id.empty_barcode_ll;
      LinearLayout emptyBarcodeLl = rootView.findViewById(id);
      if (emptyBarcodeLl == null) {
        break missingId;
      }

      id = R.id.scaner_btn;
      Button scanerBtn = rootView.findViewById(id);
      if (scanerBtn == null) {
        break missingId;
      }

      // The FrameLayout cast fails if bind is given a root of another type.
      return new ActivityBarcodeBinding((FrameLayout) rootView, emptyBarcodeLl, scanerBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

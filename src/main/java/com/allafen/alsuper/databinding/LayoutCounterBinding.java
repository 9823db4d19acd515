/*
 * Binds the views of the layout_counter layout: two AppCompatImageButtons, a TextView and an
 * EditText. It has a single inflate method, which adds the layout's contents straight into a
 * parent the caller supplies and then binds against that parent. So getRoot returns the container
 * rather than a view the layout created. The root is typed as View, which lets bind work on any
 * container without a cast.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class LayoutCounterBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate, this is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton btnDecrease;

  @NonNull
  public final AppCompatImageButton btnIncrease;

  @NonNull
  public final TextView udmTv;

  @NonNull
  public final EditText valueTv;

  private LayoutCounterBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton btnDecrease, @NonNull AppCompatImageButton btnIncrease,
      @NonNull TextView udmTv, @NonNull EditText valueTv) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.udmTv = udmTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is always inflated into it, so a null is rejected
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views land inside it, and bind then
    // searches parent for them.
    inflater.inflate(R.layout.layout_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCounterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_decrease;
      AppCompatImageButton btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      AppCompatImageButton btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.udm_tv;
      TextView udmTv = rootView.findViewById(id);
      if (udmTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      EditText valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // No cast is made, so the binding keeps rootView as a plain View of any type.
      return new LayoutCounterBinding(rootView, btnDecrease, btnIncrease, udmTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

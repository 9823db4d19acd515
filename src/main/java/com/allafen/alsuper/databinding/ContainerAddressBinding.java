/*
 * Binds an address form layout with a LinearLayout root to nine required views. These are the
 * colony AutoCompleteTextView with its TextInputLayout, an inner container, and input layouts
 * named municipaly, postalCode, state, street, streetNumber and streetNumberInt. inflate builds
 * the tree from R.layout.container_address, and bind resolves each id before passing the full set
 * to the private constructor. Callers read and validate the fields through the public
 * TextInputLayout references.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is non-null once constructed, so callers need no null checks when reading
 * form values.
 */
public final class ContainerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView colonySpinner;

  @NonNull
  public final TextInputLayout colonyTil;

  @NonNull
  public final LinearLayout containerAddressLl;

  @NonNull
  public final TextInputLayout municipalyTil;

  @NonNull
  public final TextInputLayout postalCodeTil;

  @NonNull
  public final TextInputLayout stateTil;

  @NonNull
  public final TextInputLayout streetNumberIntTil;

  @NonNull
  public final TextInputLayout streetNumberTil;

  @NonNull
  public final TextInputLayout streetTil;

  /**
   * Private so the only way in is bind, which checks each view before calling.
   */
  private ContainerAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView colonySpinner, @NonNull TextInputLayout colonyTil,
      @NonNull LinearLayout containerAddressLl, @NonNull TextInputLayout municipalyTil,
      @NonNull TextInputLayout postalCodeTil, @NonNull TextInputLayout stateTil,
      @NonNull TextInputLayout streetNumberIntTil, @NonNull TextInputLayout streetNumberTil,
      @NonNull TextInputLayout streetTil) {
    this.rootView = rootView;
    this.colonySpinner = colonySpinner;
    this.colonyTil = colonyTil;
    this.containerAddressLl = containerAddressLl;
    this.municipalyTil = municipalyTil;
    this.postalCodeTil = postalCodeTil;
    this.stateTil = stateTil;
    this.streetNumberIntTil = streetNumberIntTil;
    this.streetNumberTil = streetNumberTil;
    this.streetTil = streetTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the add below is explicit, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.container_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup result is cast to AutoCompleteTextView, so a view with this id of another type
      // throws ClassCastException rather than reaching the missing-view path.
      id = R.id.colony_spinner;
      AutoCompleteTextView colonySpinner = rootView.findViewById(id);
      if (colonySpinner == null) {
        break missingId;
      }

      id = R.id.colony_til;
      TextInputLayout colonyTil = rootView.findViewById(id);
      if (colonyTil == null) {
        break missingId;
      }

      id = R.id.container_address_ll;
      LinearLayout containerAddressLl = rootView.findViewById(id);
      if (containerAddressLl == null) {
        break missingId;
      }

      id = R.id.municipaly_til;
      TextInputLayout municipalyTil = rootView.findViewById(id);
      if (municipalyTil == null) {
        break missingId;
      }

      id = R.id.postal_code_til;
      TextInputLayout postalCodeTil = rootView.findViewById(id);
      if (postalCodeTil == null) {
        break missingId;
      }

      id = R.id.state_til;
      TextInputLayout stateTil = rootView.findViewById(id);
      if (stateTil == null) {
        break missingId;
      }

      id = R.id.street_number_int_til;
      TextInputLayout streetNumberIntTil = rootView.findViewById(id);
      if (streetNumberIntTil == null) {
        break missingId;
      }

      id = R.id.street_number_til;
      TextInputLayout streetNumberTil = rootView.findViewById(id);
      if (streetNumberTil == null) {
        break missingId;
      }

      id = R.id.street_til;
      TextInputLayout streetTil = rootView.findViewById(id);
      if (streetTil == null) {
        break missingId;
      }

      return new ContainerAddressBinding((LinearLayout) rootView, colonySpinner, colonyTil,
          containerAddressLl, municipalyTil, postalCodeTil, stateTil, streetNumberIntTil,
          streetNumberTil, streetTil);
    }
    // Maps the id of the failed lookup back to its resource name for the exception message, so a
    // missing state_til is named directly rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

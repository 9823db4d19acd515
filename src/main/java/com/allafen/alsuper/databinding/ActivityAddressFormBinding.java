/*
 * Binds the activity_address_form layout to typed fields: a ConstraintLayout root plus thirteen
 * child views that callers read directly. Both inflate overloads end in bind. bind looks up each
 * id and either returns a fully populated instance or throws a NullPointerException naming the
 * first id it could not find, so an instance never holds a null view. Fields are final, so an
 * instance never changes after construction.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddressFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox addresPredeterminedCb;

  @NonNull
  public final MaterialButton buildingBt;

  @NonNull
  public final LinearLayout containerSaveLl;

  @NonNull
  public final MaterialButton deleteAddressBtn;

  @NonNull
  public final FrameLayout frameContainerAddress;

  @NonNull
  public final MaterialButton homeBt;

  @NonNull
  public final TextInputLayout nameReceiver;

  @NonNull
  public final MaterialButton otherBt;

  @NonNull
  public final MaterialButton parentsBt;

  @NonNull
  public final MaterialButton partnerBt;

  @NonNull
  public final TextInputLayout referencesTil;

  @NonNull
  public final MaterialButton saveAddressBt;

  @NonNull
  public final HorizontalScrollView scrollType;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null; the constructor only copies references and does no lookups.
   */
  private ActivityAddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox addresPredeterminedCb, @NonNull MaterialButton buildingBt,
      @NonNull LinearLayout containerSaveLl, @NonNull MaterialButton deleteAddressBtn,
      @NonNull FrameLayout frameContainerAddress, @NonNull MaterialButton homeBt,
      @NonNull TextInputLayout nameReceiver, @NonNull MaterialButton otherBt,
      @NonNull MaterialButton parentsBt, @NonNull MaterialButton partnerBt,
      @NonNull TextInputLayout referencesTil, @NonNull MaterialButton saveAddressBt,
      @NonNull HorizontalScrollView scrollType) {
    this.rootView = rootView;
    this.addresPredeterminedCb = addresPredeterminedCb;
    this.buildingBt = buildingBt;
    this.containerSaveLl = containerSaveLl;
    this.deleteAddressBtn = deleteAddressBtn;
    this.frameContainerAddress = frameContainerAddress;
    this.homeBt = homeBt;
    this.nameReceiver = nameReceiver;
    this.otherBt = otherBt;
    this.parentsBt = parentsBt;
    this.partnerBt = partnerBt;
    this.referencesTil = referencesTil;
    this.saveAddressBt = saveAddressBt;
    this.scrollType = scrollType;
  }

  /**
   * Returns the same view object that was handed to bind, typed as ConstraintLayout, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes get no LayoutParams from a parent
   * during inflation.
   */
  @NonNull
  public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells the inflater not to attach, so it returns the new root rather than parent, and
   * then adds it here by hand; parent still shapes the root's LayoutParams. attachToParent true
   * with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first null, so if both home_bt and other_bt are
    // missing, only home_bt is reported. findViewById also matches rootView itself, and each typed
    // assignment throws ClassCastException if the found view has another class.
    missingId: {
      id = R.id.addres_predetermined_cb;
      MaterialCheckBox addresPredeterminedCb = rootView.findViewById(id);
      if (addresPredeterminedCb == null) {
        break missingId;
      }

      id = R.id.building_bt;
      MaterialButton buildingBt = rootView.findViewById(id);
      if (buildingBt == null) {
        break missingId;
      }

      id = R.id.container_save_ll;
      LinearLayout containerSaveLl = rootView.findViewById(id);
      if (containerSaveLl == null) {
        break missingId;
      }

      id = R.id.delete_address_btn;
      MaterialButton deleteAddressBtn = rootView.findViewById(id);
      if (deleteAddressBtn == null) {
        break missingId;
      }

      id = R.id.frame_container_address;
      FrameLayout frameContainerAddress = rootView.findViewById(id);
      if (frameContainerAddress == null) {
        break missingId;
      }

      id = R.id.home_bt;
      MaterialButton homeBt = rootView.findViewById(id);
      if (homeBt == null) {
        break missingId;
      }

      id = R.id.name_receiver;
      TextInputLayout nameReceiver = rootView.findViewById(id);
      if (nameReceiver == null) {
        break missingId;
      }

      id = R.id.other_bt;
      MaterialButton otherBt = rootView.findViewById(id);
      if (otherBt == null) {
        break missingId;
      }

      id = R.id.parents_bt;
      MaterialButton parentsBt = rootView.findViewById(id);
      if (parentsBt == null) {
        break missingId;
      }

      id = R.id.partner_bt;
      MaterialButton partnerBt = rootView.findViewById(id);
      if (partnerBt == null) {
        break missingId;
      }

      id = R.id.references_til;
      TextInputLayout referencesTil = rootView.findViewById(id);
      if (referencesTil == null) {
        break missingId;
      }

      id = R.id.save_address_bt;
      MaterialButton saveAddressBt = rootView.findViewById(id);
      if (saveAddressBt == null) {
        break missingId;
      }

      id = R.id.scrollType;
      HorizontalScrollView scrollType = rootView.findViewById(id);
      if (scrollType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityAddressFormBinding((ConstraintLayout) rootView, addresPredeterminedCb,
          buildingBt, containerSaveLl, deleteAddressBtn, frameContainerAddress, homeBt, nameReceiver,
          otherBt, parentsBt, partnerBt, referencesTil, saveAddressBt, scrollType);
    }
    // getResourceName turns the int into a full name of the form package:id/entry. For example, if
    // the first five lookups succeed and home_bt returns null, id still holds R.id.home_bt and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

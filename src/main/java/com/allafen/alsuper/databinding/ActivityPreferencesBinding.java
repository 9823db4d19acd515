/*
 * Inflates the activity_preferences layout and binds its RelativeLayout root, four Switches, an
 * EditText and an included section wrapped in its own ContainerSaveBtnBinding. bind looks up the
 * include first and hands it to ContainerSaveBtnBinding.bind before checking the switches, so the
 * nested binding is built before this one's remaining lookups run. A missing id throws
 * NullPointerException naming it; nothing else is set on the views.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

/**
 * @noinspection ALL
 */
public final class ActivityPreferencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the view found under R.id.container_save_include, not that
   * view itself.
   */
  @NonNull
  public final ContainerSaveBtnBinding containerSaveInclude;

  @NonNull
  public final Switch disabilityAuditiveSwitch;

  @NonNull
  public final Switch disabilityPhysicalSwitch;

  @NonNull
  public final Switch disabilityVisualSwitch;

  /**
   * Declared as EditText, so a view under extra_info_til that is not an EditText or a subclass of
   * it makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText extraInfoTil;

  @NonNull
  public final Switch physicalMentalSwitch;

  private ActivityPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerSaveBtnBinding containerSaveInclude,
      @NonNull Switch disabilityAuditiveSwitch, @NonNull Switch disabilityPhysicalSwitch,
      @NonNull Switch disabilityVisualSwitch, @NonNull EditText extraInfoTil,
      @NonNull Switch physicalMentalSwitch) {
    this.rootView = rootView;
    this.containerSaveInclude = containerSaveInclude;
    this.disabilityAuditiveSwitch = disabilityAuditiveSwitch;
    this.disabilityPhysicalSwitch = disabilityPhysicalSwitch;
    this.disabilityVisualSwitch = disabilityVisualSwitch;
    this.extraInfoTil = extraInfoTil;
    this.physicalMentalSwitch = physicalMentalSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own RelativeLayout for bind; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.container_save_include;
      // Found as a plain View because it is only passed on to the nested binding; this null check
      // covers only the include's own id.
      View containerSaveInclude = rootView.findViewById(id);
      if (containerSaveInclude == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, skipping the switch
      // lookups and the missing-id message built below.
      ContainerSaveBtnBinding binding_containerSaveInclude = ContainerSaveBtnBinding.bind(containerSaveInclude);

      id = R.id.disability_auditive_switch;
      Switch disabilityAuditiveSwitch = rootView.findViewById(id);
      if (disabilityAuditiveSwitch == null) {
        break missingId;
      }

      id = R.id.disability_physical_switch;
      Switch disabilityPhysicalSwitch = rootView.findViewById(id);
      if (disabilityPhysicalSwitch == null) {
        break missingId;
      }

      id = R.id.disability_visual_switch;
      Switch disabilityVisualSwitch = rootView.findViewById(id);
      if (disabilityVisualSwitch == null) {
        break missingId;
      }

      id = R.id.extra_info_til;
      EditText extraInfoTil = rootView.findViewById(id);
      if (extraInfoTil == null) {
        break missingId;
      }

      id = R.id.physical_mental_switch;
      Switch physicalMentalSwitch = rootView.findViewById(id);
      if (physicalMentalSwitch == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all six lookups, so a root of another class fails here
      // with ClassCastException.
      return new ActivityPreferencesBinding((RelativeLayout) rootView, binding_containerSaveInclude,
          disabilityAuditiveSwitch, disabilityPhysicalSwitch, disabilityVisualSwitch, extraInfoTil,
          physicalMentalSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the delivery-notes screen's views to typed fields. Both inflate overloads end in bind, and
 * bind can also wrap a root that is already inflated. bind looks up each required ID under that
 * root and returns a full instance, or throws and names the first ID it could not find.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDeliveryNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContainerSaveBtnBinding containerSaveInclude;

  @NonNull
  public final TextInputLayout deliveryNoteTil;

  private ActivityDeliveryNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerSaveBtnBinding containerSaveInclude,
      @NonNull TextInputLayout deliveryNoteTil) {
    this.rootView = rootView;
    this.containerSaveInclude = containerSaveInclude;
    this.deliveryNoteTil = deliveryNoteTil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned View the layout's own root instead of the
    // parent. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_delivery_notes, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because the view is added here by
      // hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryNotesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.container_save_include;
      View containerSaveInclude = rootView.findViewById(id);
      if (containerSaveInclude == null) {
        break missingId;
      }
      ContainerSaveBtnBinding binding_containerSaveInclude = ContainerSaveBtnBinding.bind(containerSaveInclude);

      id = R.id.delivery_note_til;
      TextInputLayout deliveryNoteTil = rootView.findViewById(id);
      if (deliveryNoteTil == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class fails
      // with ClassCastException.
      return new ActivityDeliveryNotesBinding((RelativeLayout) rootView,
          binding_containerSaveInclude, deliveryNoteTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

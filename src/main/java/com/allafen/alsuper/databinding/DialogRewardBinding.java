/*
 * Wraps the dialog_reward layout in an object whose public final fields point at four required
 * views: an ImageButton, a MaterialCardView, a MaterialButton and a TextInputLayout. inflate
 * builds the tree, attaches it if asked, and hands it to bind. bind resolves each field by id and
 * fails fast when one is absent.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final MaterialCardView containerDialogCard;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputLayout otherPropinaTil;

  private DialogRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeIb,
      @NonNull MaterialCardView containerDialogCard, @NonNull MaterialButton nextBtn,
      @NonNull TextInputLayout otherPropinaTil) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.containerDialogCard = containerDialogCard;
    this.nextBtn = nextBtn;
    this.otherPropinaTil = otherPropinaTil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order closeIb, container_dialog_card, nextBtn,
    // other_propina_til. id tracks the current one, so the error after the block can name it.
    missingId: {
      id = R.id.closeIb;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.container_dialog_card;
      MaterialCardView containerDialogCard = rootView.findViewById(id);
      if (containerDialogCard == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.other_propina_til;
      TextInputLayout otherPropinaTil = rootView.findViewById(id);
      if (otherPropinaTil == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a RelativeLayout. Any other type
      // throws ClassCastException here.
      return new DialogRewardBinding((RelativeLayout) rootView, closeIb, containerDialogCard,
          nextBtn, otherPropinaTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

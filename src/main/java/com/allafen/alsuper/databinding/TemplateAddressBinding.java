/*
 * Binds the template_address layout, a LinearLayout root that doubles as containerAddressLl, along
 * with an icon, a payments card and address and tag text views. Both inflate overloads end in
 * bind. bind casts the root first, then resolves the four other views by id in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout res/layout/template_address.xml.
 *
 * <p>The class expects to see the aforementioned layout resource
 * at compile-time.
 */
public final class TemplateAddressBinding implements ViewBinding {

  /**
   * This is the root returned by getRoot. containerAddressLl refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAddressLl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialCardView paymentsCard;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTag;

  /**
   * The constructor is private, so instances come only from bind once each view is known to exist.
   */
  private TemplateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAddressLl, @NonNull ImageView ivIcon,
      @NonNull MaterialCardView paymentsCard, @NonNull TextView tvAddress, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.containerAddressLl = containerAddressLl;
    this.ivIcon = ivIcon;
    this.paymentsCard = paymentsCard;
    this.tvAddress = tvAddress;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching waits for the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root is used as the container itself rather than found by id. A root that is not a
      // LinearLayout fails this cast before any lookup runs.
      LinearLayout containerAddressLl = (LinearLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // For example, if ivIcon exists but payments_card does not, the block exits here with id set
      // to payments_card, and tvAddress and tvTag are never looked up.
      id = R.id.payments_card;
      MaterialCardView paymentsCard = rootView.findViewById(id);
      if (paymentsCard == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new TemplateAddressBinding((LinearLayout) rootView, containerAddressLl, ivIcon,
          paymentsCard, tvAddress, tvTag);
    }
    // Only a break reaches this line, so id is the first view id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

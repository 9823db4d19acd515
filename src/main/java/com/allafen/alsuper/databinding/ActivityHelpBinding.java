/*
 * Binds the help screen's views, including option rows and three contact icons, to typed, final
 * fields. The inflate overloads inflate activity_help unattached, add it to the parent only on
 * request, and then call bind. bind looks up every required ID under the given root in a fixed
 * order and constructs the binding only if all of them are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backgroundOptionLl;

  @NonNull
  public final TextView cancelOrderTv;

  @NonNull
  public final LinearLayout containerHelpLl;

  @NonNull
  public final LinearLayout containerLegalesLl;

  @NonNull
  public final ImageView iconOptionIv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final TextView msjHelpTv;

  @NonNull
  public final TextView optionTv;

  /**
   * The constructor is private, so a binding exists only after bind has resolved every view it
   * receives.
   */
  private ActivityHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backgroundOptionLl, @NonNull TextView cancelOrderTv,
      @NonNull LinearLayout containerHelpLl, @NonNull LinearLayout containerLegalesLl,
      @NonNull ImageView iconOptionIv, @NonNull ImageView imageView, @NonNull ImageView ivCall,
      @NonNull ImageView ivChat, @NonNull ImageView ivWhatsapp, @NonNull TextView msjHelpTv,
      @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.backgroundOptionLl = backgroundOptionLl;
    this.cancelOrderTv = cancelOrderTv;
    this.containerHelpLl = containerHelpLl;
    this.containerLegalesLl = containerLegalesLl;
    this.iconOptionIv = iconOptionIv;
    this.imageView = imageView;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivWhatsapp = ivWhatsapp;
    this.msjHelpTv = msjHelpTv;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached, and its layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the layout's own root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.background_option_ll;
      LinearLayout backgroundOptionLl = rootView.findViewById(id);
      if (backgroundOptionLl == null) {
        break missingId;
      }

      // The lookup uses the camelCase ID cancelOrderTv exactly as the layout declares it,
      // alongside snake_case IDs.
      id = R.id.cancelOrderTv;
      TextView cancelOrderTv = rootView.findViewById(id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.container_help_ll;
      LinearLayout containerHelpLl = rootView.findViewById(id);
      if (containerHelpLl == null) {
        break missingId;
      }

      id = R.id.container_legales_ll;
      LinearLayout containerLegalesLl = rootView.findViewById(id);
      if (containerLegalesLl == null) {
        break missingId;
      }

      id = R.id.icon_option_iv;
      ImageView iconOptionIv = rootView.findViewById(id);
      if (iconOptionIv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.msjHelpTv;
      TextView msjHelpTv = rootView.findViewById(id);
      if (msjHelpTv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = rootView.findViewById(id);
      if (optionTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityHelpBinding((RelativeLayout) rootView, backgroundOptionLl, cancelOrderTv,
          containerHelpLl, containerLegalesLl, iconOptionIv, imageView, ivCall, ivChat, ivWhatsapp,
          msjHelpTv, optionTv);
    }
    // Reached only after a break. For example, if ivChat is the first absent view, id holds
    // R.id.ivChat and the message ends in id/ivChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_avatar layout: a RelativeLayout root holding avatarRv, containerButtonLl and
 * saveAvatarBtn. inflate creates the view tree and hands it to bind, which checks all three ids
 * before the private constructor runs, so callers either get every field set or a
 * NullPointerException naming the missing id.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView avatarRv;

  @NonNull
  public final LinearLayout containerButtonLl;

  @NonNull
  public final MaterialButton saveAvatarBtn;

  /**
   * Stores references only; the views stay part of the tree under rootView.
   */
  private ActivityAvatarBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView avatarRv,
      @NonNull LinearLayout containerButtonLl, @NonNull MaterialButton saveAvatarBtn) {
    this.rootView = rootView;
    this.avatarRv = avatarRv;
    this.containerButtonLl = containerButtonLl;
    this.saveAvatarBtn = saveAvatarBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_width and layout_height get no parent LayoutParams during
   * inflation.
   */
  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If avatar_rv is present but container_button_ll is not, id is left at
    // R.id.container_button_ll and save_avatar_btn is never looked up.
    missingId: {
      id = R.id.avatar_rv;
      RecyclerView avatarRv = rootView.findViewById(id);
      if (avatarRv == null) {
        break missingId;
      }

      id = R.id.container_button_ll;
      LinearLayout containerButtonLl = rootView.findViewById(id);
      if (containerButtonLl == null) {
        break missingId;
      }

      id = R.id.save_avatar_btn;
      MaterialButton saveAvatarBtn = rootView.findViewById(id);
      if (saveAvatarBtn == null) {
        break missingId;
      }

      return new ActivityAvatarBinding((RelativeLayout) rootView, avatarRv, containerButtonLl,
          saveAvatarBtn);
    }
    // Turns the int id into its full resource name, so the message names the view rather than
    // giving only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

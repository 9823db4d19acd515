/*
 * Binds the template_avatar layout: a LinearLayout root holding a circular avatar image, a
 * selection layout and a second image. Both inflate overloads end in bind. bind finds the three
 * views by id in order and throws a NullPointerException naming the first absent one, so a
 * returned binding has no null field.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout res/layout/template_avatar.xml.
 *
 * <p>The class expects to see the aforementioned layout resource
 * at compile-time.
 */
public final class TemplateAvatarBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final LinearLayout avatarSelectLl;

  @NonNull
  public final ImageView reciverOrderIv;

  /**
   * The constructor is private, so instances are built only by bind after all three lookups
   * succeed.
   */
  private TemplateAvatarBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarIv,
      @NonNull LinearLayout avatarSelectLl, @NonNull ImageView reciverOrderIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarSelectLl = avatarSelectLl;
    this.reciverOrderIv = reciverOrderIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the root in a
   * hierarchy.
   */
  @NonNull
  public static TemplateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The addView below attaches the root when asked
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.template_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order avatar_iv, avatar_select_ll, reciver_order_iv. If the first two
    // exist but reciver_order_iv does not, id holds that id when the block is left.
    missingId: {
      id = R.id.avatar_iv;
      CircleImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_select_ll;
      LinearLayout avatarSelectLl = rootView.findViewById(id);
      if (avatarSelectLl == null) {
        break missingId;
      }

      id = R.id.reciver_order_iv;
      ImageView reciverOrderIv = rootView.findViewById(id);
      if (reciverOrderIv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. So a missing view is reported before a
      // root that is not a LinearLayout would fail the cast.
      return new TemplateAvatarBinding((LinearLayout) rootView, avatarIv, avatarSelectLl,
          reciverOrderIv);
    }
    // Only a break reaches this line, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the template_chat_box_client_item layout, a RelativeLayout root with date and message text
 * views and a circular profile image. Both inflate overloads end in bind. bind looks up those
 * three views in order and either returns a binding holding them or throws a NullPointerException
 * naming the first id not found.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout res/layout/template_chat_box_client_item.xml.
 *
 * <p>The class expects to see the aforementioned layout resource
 * at compile-time.
 */
public final class TemplateChatBoxClientItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateChatTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final CircleImageView profileIv;

  /**
   * The constructor is private, so instances come only from bind, which passes views already
   * checked non-null.
   */
  private TemplateChatBoxClientItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateChatTv, @NonNull TextView messageTv,
      @NonNull CircleImageView profileIv) {
    this.rootView = rootView;
    this.dateChatTv = dateChatTv;
    this.messageTv = messageTv;
    this.profileIv = profileIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static TemplateChatBoxClientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChatBoxClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The addView below attaches the root when
    // requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.template_chat_box_client_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChatBoxClientItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order date_chat_tv, message_tv, profile_iv. If date_chat_tv is found but
    // message_tv is not, id holds message_tv when the block is left, and profile_iv is never
    // searched.
    missingId: {
      id = R.id.date_chat_tv;
      TextView dateChatTv = rootView.findViewById(id);
      if (dateChatTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      CircleImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed, so a missing view
      // is reported ahead of a wrong root type.
      return new TemplateChatBoxClientItemBinding((RelativeLayout) rootView, dateChatTv, messageTv,
          profileIv);
    }
    // Only a break reaches this line, so id is the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

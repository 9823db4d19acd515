/*
 * Wraps the template_chat_send_image layout so its RelativeLayout root, card container, date and
 * message TextViews and ImageView can be used without repeated lookups. inflate creates the tree
 * from that layout resource, optionally adds it to a parent, and passes the root to bind; bind can
 * also be called directly on a view inflated elsewhere. Construction happens only after every
 * child is found, keeping all fields non-null.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Use an instance of this class to access the views in the
 * template_chat_send_image layout XML file.
 */
public final class TemplateChatSendImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView containerListCv;

  @NonNull
  public final TextView dateChatTv;

  @NonNull
  public final ImageView imageChatIv;

  @NonNull
  public final TextView messageTv;

  private TemplateChatSendImageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView containerListCv, @NonNull TextView dateChatTv,
      @NonNull ImageView imageChatIv, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.containerListCv = containerListCv;
    this.dateChatTv = dateChatTv;
    this.imageChatIv = imageChatIv;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateChatSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChatSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards gives one attach path; when
    // attachToParent is false the caller must place getRoot in the hierarchy itself.
    View root = inflater.inflate(R.layout.template_chat_send_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChatSendImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, which is what lets the single error path
    // below report exactly which lookup failed.
    missingId: {
      id = R.id.container_list_cv;
      MaterialCardView containerListCv = rootView.findViewById(id);
      if (containerListCv == null) {
        break missingId;
      }

      id = R.id.date_chat_tv;
      TextView dateChatTv = rootView.findViewById(id);
      if (dateChatTv == null) {
        break missingId;
      }

      id = R.id.image_chat_iv;
      ImageView imageChatIv = rootView.findViewById(id);
      if (imageChatIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      return new TemplateChatSendImageBinding((RelativeLayout) rootView, containerListCv,
          dateChatTv, imageChatIv, messageTv);
    }
    // Builds the message from the resource name, so a missing message_tv reports that full entry
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the template_chat_recive_image layout onto typed fields: a card, a date TextView, an
 * ImageView and a message TextView under a RelativeLayout root. Everything funnels through bind,
 * which runs one findViewById per field and either builds the binding or throws with the name of
 * the first absent ID. The layout has the same four-child shape as the send-image binding, but
 * each binding inflates only its own layout resource.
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
 * template_chat_recive_image layout XML file.
 */
public final class TemplateChatReciveImageBinding implements ViewBinding {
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

  private TemplateChatReciveImageBinding(@NonNull RelativeLayout rootView,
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
  public static TemplateChatReciveImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a root with no parent to build layout params from, leaving the
    // caller to attach or measure the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChatReciveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_chat_recive_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChatReciveImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; a missing image_chat_iv, for instance, breaks out after the card
    // and date were found, and message_tv is never searched.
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

      // The root is cast to RelativeLayout, so a layout whose top element is another type fails
      // here with ClassCastException.
      return new TemplateChatReciveImageBinding((RelativeLayout) rootView, containerListCv,
          dateChatTv, imageChatIv, messageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

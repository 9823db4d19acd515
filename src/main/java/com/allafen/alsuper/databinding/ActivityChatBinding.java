/*
 * Binds the activity_chat layout's RelativeLayout root to seven typed children: an ImageView, a
 * TextView, an EditText, a RecyclerView and three ImageButtons. Creation always goes through
 * inflate, then bind, then the private constructor. bind either supplies all seven views or throws
 * a NullPointerException naming the first id it could not resolve.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addProductIv;

  @NonNull
  public final TextView addProductTv;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final RecyclerView messagelistRv;

  @NonNull
  public final ImageButton selectedGaleryIb;

  @NonNull
  public final ImageButton selectedPhotoIb;

  @NonNull
  public final ImageButton sendIb;

  /**
   * selectedGaleryIb, selectedPhotoIb and sendIb share the type ImageButton, so their argument
   * positions here and in the call from bind must line up.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addProductIv,
      @NonNull TextView addProductTv, @NonNull EditText messageEt,
      @NonNull RecyclerView messagelistRv, @NonNull ImageButton selectedGaleryIb,
      @NonNull ImageButton selectedPhotoIb, @NonNull ImageButton sendIb) {
    this.rootView = rootView;
    this.addProductIv = addProductIv;
    this.addProductTv = addProductTv;
    this.messageEt = messageEt;
    this.messagelistRv = messagelistRv;
    this.selectedGaleryIb = selectedGaleryIb;
    this.selectedPhotoIb = selectedPhotoIb;
    this.sendIb = sendIb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so it returns the new root; attaching is done by hand and
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The seven lookups run top to bottom. A null at send_ib, the last one, still discards the six
    // views already found, and no instance is built.
    missingId: {
      id = R.id.add_product_iv;
      ImageView addProductIv = rootView.findViewById(id);
      if (addProductIv == null) {
        break missingId;
      }

      id = R.id.add_product_tv;
      TextView addProductTv = rootView.findViewById(id);
      if (addProductTv == null) {
        break missingId;
      }

      id = R.id.message_et;
      EditText messageEt = rootView.findViewById(id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.messagelist_rv;
      RecyclerView messagelistRv = rootView.findViewById(id);
      if (messagelistRv == null) {
        break missingId;
      }

      id = R.id.selected_galery_ib;
      ImageButton selectedGaleryIb = rootView.findViewById(id);
      if (selectedGaleryIb == null) {
        break missingId;
      }

      id = R.id.selected_photo_ib;
      ImageButton selectedPhotoIb = rootView.findViewById(id);
      if (selectedPhotoIb == null) {
        break missingId;
      }

      id = R.id.send_ib;
      ImageButton sendIb = rootView.findViewById(id);
      if (sendIb == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes bind was given the layout's own root, not one of its
      // children.
      return new ActivityChatBinding((RelativeLayout) rootView, addProductIv, addProductTv,
          messageEt, messagelistRv, selectedGaleryIb, selectedPhotoIb, sendIb);
    }
    // getResourceName reports the id in package:id/entry form, for example the send_ib entry when
    // only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the template_chat_box_sustitute_item layout, whose RelativeLayout root holds four
 * TextViews and two ImageViews. Inflation and binding share one path: inflate builds the view tree
 * and hands it to bind, which resolves the six children in alphabetical field order and refuses to
 * construct a binding with any of them missing. The resulting object is read-only, since every
 * field is final and set once by the private constructor.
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

/**
 * Use an instance of this class to access the views in the
 * template_chat_box_sustitute_item layout XML file.
 */
public final class TemplateChatBoxSustituteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateChatTv;

  @NonNull
  public final ImageView iconNotFoundProductIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView nameNotFoundProductTv;

  @NonNull
  public final TextView pieceNotFoundProductTv;

  @NonNull
  public final ImageView statusNotFoundProductIv;

  private TemplateChatBoxSustituteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateChatTv, @NonNull ImageView iconNotFoundProductIv,
      @NonNull TextView messageTv, @NonNull TextView nameNotFoundProductTv,
      @NonNull TextView pieceNotFoundProductTv, @NonNull ImageView statusNotFoundProductIv) {
    this.rootView = rootView;
    this.dateChatTv = dateChatTv;
    this.iconNotFoundProductIv = iconNotFoundProductIv;
    this.messageTv = messageTv;
    this.nameNotFoundProductTv = nameNotFoundProductTv;
    this.pieceNotFoundProductTv = pieceNotFoundProductTv;
    this.statusNotFoundProductIv = statusNotFoundProductIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateChatBoxSustituteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is built with no container to take layout params from; use the
    // three-argument overload when the item goes into a list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChatBoxSustituteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the root is added by hand only when requested,
    // and binding works on the root either way.
    View root = inflater.inflate(R.layout.template_chat_box_sustitute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChatBoxSustituteItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null: with date_chat_tv present but
    // icon_not_found_product_iv absent, id holds the icon's ID when the break lands below.
    missingId: {
      id = R.id.date_chat_tv;
      TextView dateChatTv = rootView.findViewById(id);
      if (dateChatTv == null) {
        break missingId;
      }

      id = R.id.icon_not_found_product_iv;
      ImageView iconNotFoundProductIv = rootView.findViewById(id);
      if (iconNotFoundProductIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.name_not_found_product_tv;
      TextView nameNotFoundProductTv = rootView.findViewById(id);
      if (nameNotFoundProductTv == null) {
        break missingId;
      }

      id = R.id.piece_not_found_product_tv;
      TextView pieceNotFoundProductTv = rootView.findViewById(id);
      if (pieceNotFoundProductTv == null) {
        break missingId;
      }

      id = R.id.status_not_found_product_iv;
      ImageView statusNotFoundProductIv = rootView.findViewById(id);
      if (statusNotFoundProductIv == null) {
        break missingId;
      }

      return new TemplateChatBoxSustituteItemBinding((RelativeLayout) rootView, dateChatTv,
          iconNotFoundProductIv, messageTv, nameNotFoundProductTv, pieceNotFoundProductTv,
          statusNotFoundProductIv);
    }
    // Converts the failing ID into a readable resource name before throwing NullPointerException,
    // so the error points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

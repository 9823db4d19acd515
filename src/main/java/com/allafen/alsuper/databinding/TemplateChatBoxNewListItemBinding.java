/*
 * Binds the template_chat_box_new_list_item layout, a RelativeLayout root with an icon image and
 * four text views. Both inflate overloads end in bind. bind searches the hierarchy for the five
 * views by id in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names it. When all exist, the private constructor stores them in final
 * fields.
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
 * A view binding class for the layout res/layout/template_chat_box_new_list_item.xml.
 *
 * <p>The class expects to see the aforementioned layout resource
 * at compile-time.
 */
public final class TemplateChatBoxNewListItemBinding implements ViewBinding {

  /**
   * This is the root returned by getRoot. It is cast from the view passed to bind once every
   * lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fortmatChatBoxTv;

  @NonNull
  public final ImageView iconChatBoxIv;

  @NonNull
  public final TextView nameChatBoxTv;

  @NonNull
  public final TextView quantiyYellosTv;

  @NonNull
  public final TextView variantChatBoxTv;

  /**
   * The constructor is private, so only bind creates instances, and each argument it passes has
   * been checked non-null.
   */
  private TemplateChatBoxNewListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fortmatChatBoxTv, @NonNull ImageView iconChatBoxIv,
      @NonNull TextView nameChatBoxTv, @NonNull TextView quantiyYellosTv,
      @NonNull TextView variantChatBoxTv) {
    this.rootView = rootView;
    this.fortmatChatBoxTv = fortmatChatBoxTv;
    this.iconChatBoxIv = iconChatBoxIv;
    this.nameChatBoxTv = nameChatBoxTv;
    this.quantiyYellosTv = quantiyYellosTv;
    this.variantChatBoxTv = variantChatBoxTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static TemplateChatBoxNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChatBoxNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is deferred to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_chat_box_new_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChatBoxNewListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out with id set to the id just searched. The block ends in a
    // return, so the code after it runs only on a break.
    missingId: {
      id = R.id.fortmat_chat_box_tv;
      TextView fortmatChatBoxTv = rootView.findViewById(id);
      if (fortmatChatBoxTv == null) {
        break missingId;
      }

      id = R.id.icon_chat_box_iv;
      ImageView iconChatBoxIv = rootView.findViewById(id);
      if (iconChatBoxIv == null) {
        break missingId;
      }

      id = R.id.name_chat_box_tv;
      TextView nameChatBoxTv = rootView.findViewById(id);
      if (nameChatBoxTv == null) {
        break missingId;
      }

      // For example, if the first three views are found but quantiy_yellos_tv is not, the block
      // exits here, the exception names quantiy_yellos_tv, and variant_chat_box_tv is never
      // checked.
      id = R.id.quantiy_yellos_tv;
      TextView quantiyYellosTv = rootView.findViewById(id);
      if (quantiyYellosTv == null) {
        break missingId;
      }

      id = R.id.variant_chat_box_tv;
      TextView variantChatBoxTv = rootView.findViewById(id);
      if (variantChatBoxTv == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a RelativeLayout fails only when
      // all five views exist.
      return new TemplateChatBoxNewListItemBinding((RelativeLayout) rootView, fortmatChatBoxTv,
          iconChatBoxIv, nameChatBoxTv, quantiyYellosTv, variantChatBoxTv);
    }
    // getResourceName turns the missing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

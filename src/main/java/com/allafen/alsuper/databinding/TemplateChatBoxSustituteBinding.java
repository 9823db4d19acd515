/*
 * Gives typed access to the template_chat_box_sustitute layout: a RelativeLayout root holding a
 * card, two message texts, a RecyclerView, a button and another TextView. Both inflate overloads
 * end in bind, which looks up each child by ID in a fixed order and throws if any is absent, so a
 * constructed binding always has all six non-null fields. Callers keep the binding and read its
 * fields rather than calling findViewById themselves.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Use an instance of this class to access the views in the
 * template_chat_box_sustitute layout XML file.
 */
public final class TemplateChatBoxSustituteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView containerListCv;

  @NonNull
  public final TextView dateChatTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RecyclerView notFoundProductsRv;

  @NonNull
  public final MaterialButton resolveBtn;

  @NonNull
  public final TextView textView2;

  private TemplateChatBoxSustituteBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView containerListCv, @NonNull TextView dateChatTv,
      @NonNull TextView messageTv, @NonNull RecyclerView notFoundProductsRv,
      @NonNull MaterialButton resolveBtn, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.containerListCv = containerListCv;
    this.dateChatTv = dateChatTv;
    this.messageTv = messageTv;
    this.notFoundProductsRv = notFoundProductsRv;
    this.resolveBtn = resolveBtn;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateChatBoxSustituteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChatBoxSustituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below through addView, so
    // passing true never attaches the view twice.
    View root = inflater.inflate(R.layout.template_chat_box_sustitute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChatBoxSustituteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it on the first
    // view that was not found and skips the remaining lookups.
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

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.not_found_products_rv;
      RecyclerView notFoundProductsRv = rootView.findViewById(id);
      if (notFoundProductsRv == null) {
        break missingId;
      }

      id = R.id.resolve_btn;
      MaterialButton resolveBtn = rootView.findViewById(id);
      if (resolveBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new TemplateChatBoxSustituteBinding((RelativeLayout) rootView, containerListCv,
          dateChatTv, messageTv, notFoundProductsRv, resolveBtn, textView2);
    }
    // Turns the numeric ID into its resource name for the message, so a null result for message_tv
    // reports that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the template_chat_new_list layout: a RelativeLayout root with a card container, date and
 * message TextViews and a RecyclerView. bind checks the four children in sequence and only then
 * calls the private constructor, so callers either get a binding whose fields are all usable or an
 * exception naming the absent view. The inflate overloads build the tree and then delegate to
 * bind.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Use an instance of this class to access the views in the template_chat_new_list layout XML file.
 */
public final class TemplateChatNewListBinding implements ViewBinding {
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

  private TemplateChatNewListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView containerListCv, @NonNull TextView dateChatTv,
      @NonNull TextView messageTv, @NonNull RecyclerView notFoundProductsRv) {
    this.rootView = rootView;
    this.containerListCv = containerListCv;
    this.dateChatTv = dateChatTv;
    this.messageTv = messageTv;
    this.notFoundProductsRv = notFoundProductsRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateChatNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChatNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params while
    // leaving the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.template_chat_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChatNewListBinding bind(@NonNull View rootView) {
    int id;
    // The break target: any null lookup jumps past the constructor call straight to the error path
    // with id still set to that lookup's ID.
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

      return new TemplateChatNewListBinding((RelativeLayout) rootView, containerListCv,
          dateChatTv, messageTv, notFoundProductsRv);
    }
    // Reached only through a break; getResourceName resolves the recorded ID, so the thrown
    // message names the failing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

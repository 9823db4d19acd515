/*
 * Binds the active-order template. It exposes a ConstraintLayout root and five children as final
 * fields, among them an ImageBadgeView from a third-party library. inflate creates the view and
 * passes it to bind. bind looks up each child and returns a complete instance, or throws naming
 * the first id it could not find.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

import ru.nikartm.support.ImageBadgeView;

public final class TemplateOrderActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's ImageBadgeView; the view with this id must be of that class to be
   * usable through this field.
   */
  @NonNull
  public final ImageBadgeView chatIconIv;

  @NonNull
  public final TextView dateScheduledTv;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout orderActiveLl;

  @NonNull
  public final TextView textView8;

  /**
   * Private; bind has confirmed all six arguments are non-null before calling it.
   */
  private TemplateOrderActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBadgeView chatIconIv, @NonNull TextView dateScheduledTv,
      @NonNull ImageView imageIcon, @NonNull LinearLayout orderActiveLl,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.chatIconIv = chatIconIv;
    this.dateScheduledTv = dateScheduledTv;
    this.imageIcon = imageIcon;
    this.orderActiveLl = orderActiveLl;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOrderActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOrderActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the ConstraintLayout root itself is returned; the addView call
    // below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.template_order_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOrderActiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks to the throw with id on that view.
    // Example: if only textView8 is absent, four lookups pass and id is R.id.textView8.
    missingId: {
      id = R.id.chatIconIv;
      ImageBadgeView chatIconIv = rootView.findViewById(id);
      if (chatIconIv == null) {
        break missingId;
      }

      id = R.id.dateScheduledTv;
      TextView dateScheduledTv = rootView.findViewById(id);
      if (dateScheduledTv == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.orderActiveLl;
      LinearLayout orderActiveLl = rootView.findViewById(id);
      if (orderActiveLl == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TemplateOrderActiveBinding((ConstraintLayout) rootView, chatIconIv,
          dateScheduledTv, imageIcon, orderActiveLl, textView8);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the my-list dialog row: a LinearLayout root, four children found by id, and one field that
 * is the root itself. inflate builds the view and passes it to bind. bind tries the four lookups
 * in order and throws naming the first absent id. As a result, containerMylistLl and getRoot
 * return the same object.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class TemplateMylistDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerMylistLl;

  @NonNull
  public final ImageView icoRigthIv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView nameMylistTv;

  /**
   * The field name is spelled like the id it is found by, R.id.selectListHeckbox, so renaming one
   * without the other breaks the lookup.
   */
  @NonNull
  public final CheckBox selectListHeckbox;

  @NonNull
  public final TextView totalProductListTv;

  /**
   * Private; bind passes the root twice, once as rootView and once as containerMylistLl.
   */
  private TemplateMylistDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerMylistLl, @NonNull ImageView icoRigthIv,
      @NonNull ImageView ivIcon, @NonNull TextView nameMylistTv,
      @NonNull CheckBox selectListHeckbox, @NonNull TextView totalProductListTv) {
    this.rootView = rootView;
    this.containerMylistLl = containerMylistLl;
    this.icoRigthIv = icoRigthIv;
    this.ivIcon = ivIcon;
    this.nameMylistTv = nameMylistTv;
    this.selectListHeckbox = selectListHeckbox;
    this.totalProductListTv = totalProductListTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMylistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflated row itself is returned and only the addView call below
    // can attach it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_mylist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMylistDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so it can never trigger the throw. If
      // the root is not a LinearLayout, ClassCastException is raised here before any child is
      // searched.
      LinearLayout containerMylistLl = (LinearLayout) rootView;

      // From here on, each null lookup breaks out with id naming that view. Example: if ivIcon is
      // absent, id is R.id.ivIcon and nameMylistTv is never searched.
      id = R.id.icoRigthIv;
      ImageView icoRigthIv = rootView.findViewById(id);
      if (icoRigthIv == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nameMylistTv;
      TextView nameMylistTv = rootView.findViewById(id);
      if (nameMylistTv == null) {
        break missingId;
      }

      id = R.id.selectListHeckbox;
      CheckBox selectListHeckbox = rootView.findViewById(id);
      if (selectListHeckbox == null) {
        break missingId;
      }

      id = R.id.totalProductListTv;
      TextView totalProductListTv = rootView.findViewById(id);
      if (totalProductListTv == null) {
        break missingId;
      }

      return new TemplateMylistDialogBinding((LinearLayout) rootView, containerMylistLl, icoRigthIv,
          ivIcon, nameMylistTv, selectListHeckbox, totalProductListTv);
    }
    // Reached only via a break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

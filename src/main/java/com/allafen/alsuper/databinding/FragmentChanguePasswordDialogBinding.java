/*
 * Binds the change-password dialog layout, which has a close image button and a text view under a
 * RelativeLayout root. inflate creates the tree and bind checks both IDs before building the
 * binding, so a successful return always has both fields set.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class FragmentChanguePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final TextView textView;

  private FragmentChanguePasswordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeIb, @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChanguePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChanguePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_changue_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChanguePasswordDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants; a null for either ID breaks out with id
    // pointing at that view, so the thrown message names it.
    missingId: {
      id = R.id.closeIb;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last; a root of a different type throws
      // ClassCastException.
      return new FragmentChanguePasswordDialogBinding((RelativeLayout) rootView, closeIb, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dialog_fragment_note_shoppingcart layout and exposes its four required
 * children: a close image button, a text input layout, a save button and a text view. inflate
 * hands the new tree to bind, which verifies each child in turn and throws on the first one
 * missing, so an instance exists only when all four were found.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentNoteShoppingcartBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the child views, it is not a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final TextInputLayout noteTil;

  @NonNull
  public final MaterialButton saveNoteBtn;

  @NonNull
  public final TextView textView;

  private DialogFragmentNoteShoppingcartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeIb, @NonNull TextInputLayout noteTil,
      @NonNull MaterialButton saveNoteBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.noteTil = noteTil;
    this.saveNoteBtn = saveNoteBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNoteShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its layout file's width
    // and height attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNoteShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately returns the layout root, not the parent,
    // so bind searches the correct tree.
    View root = inflater.inflate(R.layout.dialog_fragment_note_shoppingcart, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNoteShoppingcartBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break from any step carries the right ID to the
    // error message below the block.
    missingId: {
      id = R.id.close_ib;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.note_til;
      TextInputLayout noteTil = rootView.findViewById(id);
      if (noteTil == null) {
        break missingId;
      }

      id = R.id.save_note_btn;
      MaterialButton saveNoteBtn = rootView.findViewById(id);
      if (saveNoteBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogFragmentNoteShoppingcartBinding((RelativeLayout) rootView, closeIb, noteTil,
          saveNoteBtn, textView);
    }
    // getResourceName yields package:type/entry, for example "com.allafen.alsuper:id/note_til".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the templete_search_sections layout, a ConstraintLayout holding a text view, a
 * MaterialButton, a LinearLayout and a RecyclerView, to typed fields. bind looks up catTitle,
 * cleanBtn, headLl and itemRecycler in that order and aborts with the first missing id. inflate
 * only builds the tree and passes it on. The RecyclerView is exposed as found, with no adapter or
 * layout manager set here.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class TempleteSearchSectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final MaterialButton cleanBtn;

  @NonNull
  public final LinearLayout headLl;

  @NonNull
  public final RecyclerView itemRecycler;

  private TempleteSearchSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catTitle, @NonNull MaterialButton cleanBtn, @NonNull LinearLayout headLl,
      @NonNull RecyclerView itemRecycler) {
    this.rootView = rootView;
    this.catTitle = catTitle;
    this.cleanBtn = cleanBtn;
    this.headLl = headLl;
    this.itemRecycler = itemRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleteSearchSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleteSearchSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.templete_search_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleteSearchSectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catTitle;
      TextView catTitle = rootView.findViewById(id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.cleanBtn;
      // Declared as MaterialButton, so the view with this id must be one; otherwise the implicit
      // cast on findViewById's generic result throws ClassCastException.
      MaterialButton cleanBtn = rootView.findViewById(id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.headLl;
      LinearLayout headLl = rootView.findViewById(id);
      if (headLl == null) {
        break missingId;
      }

      id = R.id.itemRecycler;
      RecyclerView itemRecycler = rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TempleteSearchSectionsBinding((ConstraintLayout) rootView, catTitle, cleanBtn,
          headLl, itemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a one-view layout: a LinearLayout root holding a single MaterialButton. bind looks up that
 * button and either returns the binding or throws a NullPointerException naming the absent ID;
 * inflate creates the tree first and then calls bind.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class TemplateSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton filterNameCheckbox;

  private TemplateSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton filterNameCheckbox) {
    this.rootView = rootView;
    this.filterNameCheckbox = filterNameCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the block has one exit. id is still set before findViewById so that the
    // error path below can report which ID failed.
    missingId: {
      id = R.id.filterNameCheckbox;
      MaterialButton filterNameCheckbox = rootView.findViewById(id);
      if (filterNameCheckbox == null) {
        break missingId;
      }

      return new TemplateSearchItemBinding((LinearLayout) rootView, filterNameCheckbox);
    }
    // id here always comes from an R.id constant, so getResourceName resolves it to the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

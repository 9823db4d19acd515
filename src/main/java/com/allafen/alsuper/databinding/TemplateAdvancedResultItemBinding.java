/*
 * Binds the template_advanced_result_item layout, which exposes only its LinearLayout root. bind
 * therefore does no id lookups: it only checks the given view for null and casts it.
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

/**
 * A view binding class for the layout res/layout/template_advanced_result_item.xml.
 *
 * <p>The class expects to see the aforementioned layout resource
 * at compile-time.
 */
public final class TemplateAdvancedResultItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private TemplateAdvancedResultItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and has no container layout params.
   */
  @NonNull
  public static TemplateAdvancedResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAdvancedResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.template_advanced_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAdvancedResultItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here, naming rootView. Casting null would
    // otherwise succeed and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TemplateAdvancedResultItemBinding((LinearLayout) rootView);
  }
}

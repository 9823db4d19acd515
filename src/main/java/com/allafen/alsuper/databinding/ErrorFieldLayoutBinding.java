/*
 * Binds the error-field layout, whose root is itself a TextView, so getRoot returns that TextView
 * directly and no child lookups are needed.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ErrorFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ErrorFieldLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here and attaching happens in the next step, so
    // inflate(inflater) yields a detached view and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.error_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFieldLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After the null check above, this cast throws ClassCastException if the given root is not a
    // TextView.
    return new ErrorFieldLayoutBinding((TextView) rootView);
  }
}

package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class CustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customToastLayout;

  @NonNull
  public final TextView customToastMessage;

  private CustomToastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customToastLayout, @NonNull TextView customToastMessage) {
    this.rootView = rootView;
    this.customToastLayout = customToastLayout;
    this.customToastMessage = customToastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // customToastLayout is taken from the root rather than found by id. Both this cast and the
      // one in the constructor call require a ConstraintLayout root, or a ClassCastException is
      // thrown.
      ConstraintLayout customToastLayout = (ConstraintLayout) rootView;

      // A miss breaks out with id set to custom_toast_message, the only id this bind can report.
      id = R.id.custom_toast_message;
      TextView customToastMessage = (TextView) rootView.findViewById(id);
      if (customToastMessage == null) {
        break missingId;
      }

      return new CustomToastLayoutBinding((ConstraintLayout) rootView, customToastLayout,
          customToastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

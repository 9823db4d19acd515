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

public final class ContainerSaveBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton saveBtnInclude;

  private ContainerSaveBtnBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton saveBtnInclude) {
    this.rootView = rootView;
    this.saveBtnInclude = saveBtnInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSaveBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSaveBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // flag below then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.container_save_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSaveBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any miss reports save_btn_include.
      id = R.id.save_btn_include;
      MaterialButton saveBtnInclude = (MaterialButton) rootView.findViewById(id);
      if (saveBtnInclude == null) {
        break missingId;
      }

      return new ContainerSaveBtnBinding((LinearLayout) rootView, saveBtnInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

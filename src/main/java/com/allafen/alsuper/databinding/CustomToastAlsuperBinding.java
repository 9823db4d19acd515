package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class CustomToastAlsuperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentToast;

  @NonNull
  public final TextView tvCustomMessage;

  private CustomToastAlsuperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentToast, @NonNull TextView tvCustomMessage) {
    this.rootView = rootView;
    this.contentToast = contentToast;
    this.tvCustomMessage = tvCustomMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastAlsuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastAlsuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. If attachToParent is true,
    // it is added below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.custom_toast_alsuper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastAlsuperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentToast is the root itself, not a child found by id, so it needs no null check and is
      // the same object that getRoot returns.
      LinearLayout contentToast = (LinearLayout) rootView;

      // This is the only lookup that can fail. A miss breaks out with id set to tvCustomMessage,
      // and the message below names it.
      id = R.id.tvCustomMessage;
      TextView tvCustomMessage = (TextView) rootView.findViewById(id);
      if (tvCustomMessage == null) {
        break missingId;
      }

      return new CustomToastAlsuperBinding((LinearLayout) rootView, contentToast, tvCustomMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

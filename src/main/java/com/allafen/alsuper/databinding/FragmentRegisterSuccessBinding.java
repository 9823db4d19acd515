/*
 * Gives typed access to the fragment_register_success layout, a RelativeLayout root holding a
 * MaterialButton and an ImageView. Both inflate overloads create the view tree and end in bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves each child by id once,
 * so the final fields need no later lookups and a missing view fails when binding rather than at
 * first use.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton continueRegisterBtn;

  @NonNull
  public final ImageView imageView2;

  private FragmentRegisterSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton continueRegisterBtn, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.continueRegisterBtn = continueRegisterBtn;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the layout's own root, which bind expects,
    // rather than the parent; the parent only supplies layout params. Attaching is done on the
    // next step, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.continue_register_btn;
      MaterialButton continueRegisterBtn = rootView.findViewById(id);
      if (continueRegisterBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRegisterSuccessBinding((RelativeLayout) rootView, continueRegisterBtn,
          imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

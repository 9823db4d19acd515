/*
 * Binds the splash_activity layout, whose RelativeLayout root is also exposed as customSplash.
 * Both inflate overloads end in bind. bind checks the view for null and casts it, so the binding
 * holds just the one root reference.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

/**
 * A view binding class for the layout res/layout/splash_activity.xml.
 *
 * <p>The class expects to see the aforementioned layout resource
 * at compile-time.
 */
public final class SplashActivityBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself and never searches for a
   * child.
   */
  @NonNull
  public final RelativeLayout customSplash;

  private SplashActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customSplash) {
    this.rootView = rootView;
    this.customSplash = customSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. The false flag defers
    // attaching to the addView below, so that runs only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here, naming rootView. A cast of null would
    // succeed and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout customSplash = (RelativeLayout) rootView;

    return new SplashActivityBinding((RelativeLayout) rootView, customSplash);
  }
}

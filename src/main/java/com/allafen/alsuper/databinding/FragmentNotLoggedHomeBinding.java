/*
 * Gives typed access to two MaterialButton views and an androidx Toolbar in the
 * fragment_not_logged_home layout, whose root must be a RelativeLayout. An inflate overload builds
 * the tree and passes its root to bind. bind finds the three ids in order and throws on the first
 * missing one before any binding is created.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNotLoggedHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; set from the view given to bind after casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton loginLogoutBtn;

  @NonNull
  public final MaterialButton registerLogoutBtn;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNotLoggedHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton loginLogoutBtn, @NonNull MaterialButton registerLogoutBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loginLogoutBtn = loginLogoutBtn;
    this.registerLogoutBtn = registerLogoutBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotLoggedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotLoggedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_not_logged_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotLoggedHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.login_logout_btn;
      MaterialButton loginLogoutBtn = rootView.findViewById(id);
      if (loginLogoutBtn == null) {
        break missingId;
      }

      id = R.id.register_logout_btn;
      MaterialButton registerLogoutBtn = rootView.findViewById(id);
      if (registerLogoutBtn == null) {
        break missingId;
      }

      // Resolves to androidx.appcompat.widget.Toolbar. A platform android.widget.Toolbar at this
      // id would fail with ClassCastException on the assignment, not with the missing-view
      // message.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentNotLoggedHomeBinding((RelativeLayout) rootView, loginLogoutBtn,
          registerLogoutBtn, toolbar);
    }
    // With login_logout_btn found but register_logout_btn absent, id is R.id.register_logout_btn
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home layout: it inflates activity_home or takes a root the caller already has, finds
 * twenty required child views by id, and passes them with the RelativeLayout root to a private
 * constructor. Both inflate overloads end in bind, and bind is the only place an instance is
 * built. bind checks the views in a fixed order and stops at the first absent one. It then throws
 * with that id's resource name, so a built binding never holds a null field.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.andremion.counterfab.CounterFab;
import com.allafen.alsuper.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from and never changes after bind returns.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarMoreOptionsIv;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout bottomNavigation;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MaterialButton buttonRetryConnection;

  @NonNull
  public final CounterFab cartFb;

  @NonNull
  public final LinearLayout contLl;

  @NonNull
  public final LinearLayout containerAccountLl;

  @NonNull
  public final LinearLayout containerPageStatus;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout lContainerNotConecction;

  @NonNull
  public final LinearLayout myAccountLl;

  @NonNull
  public final TextView myAccountTv;

  @NonNull
  public final TextView nameAccountTv;

  @NonNull
  public final MaterialButton pageStatusBtn;

  @NonNull
  public final ImageView pageStatusIv;

  @NonNull
  public final TextInputLayout pageStatusPassEt;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View placeholder;

  /**
   * This is the AppCompat Toolbar from AndroidX, so the view with this id must be that class or a
   * subclass of it, not the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLogoOffice;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarMoreOptionsIv, @NonNull BottomAppBar bottomAppBar,
      @NonNull CoordinatorLayout bottomNavigation,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull MaterialButton buttonRetryConnection, @NonNull CounterFab cartFb,
      @NonNull LinearLayout contLl, @NonNull LinearLayout containerAccountLl,
      @NonNull LinearLayout containerPageStatus, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout lContainerNotConecction, @NonNull LinearLayout myAccountLl,
      @NonNull TextView myAccountTv, @NonNull TextView nameAccountTv,
      @NonNull MaterialButton pageStatusBtn, @NonNull ImageView pageStatusIv,
      @NonNull TextInputLayout pageStatusPassEt, @NonNull View placeholder,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarLogoOffice) {
    this.rootView = rootView;
    this.avatarMoreOptionsIv = avatarMoreOptionsIv;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationView = bottomNavigationView;
    this.buttonRetryConnection = buttonRetryConnection;
    this.cartFb = cartFb;
    this.contLl = contLl;
    this.containerAccountLl = containerAccountLl;
    this.containerPageStatus = containerPageStatus;
    this.frameContainer = frameContainer;
    this.lContainerNotConecction = lContainerNotConecction;
    this.myAccountLl = myAccountLl;
    this.myAccountTv = myAccountTv;
    this.nameAccountTv = nameAccountTv;
    this.pageStatusBtn = pageStatusBtn;
    this.pageStatusIv = pageStatusIv;
    this.pageStatusPassEt = pageStatusPassEt;
    this.placeholder = placeholder;
    this.toolbar = toolbar;
    this.toolbarLogoOffice = toolbarLogoOffice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's LayoutParams from,
    // so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams of its type. attachToRoot
    // stays false so inflate returns the inflated root itself rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. The root is added before bind runs, so a bind failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break from any check skips the return and falls to the throw below, with id still holding
    // the id that failed. Example: if every view up to cont_ll exists but container_account_ll
    // does not, id ends as R.id.container_account_ll and the later lookups never run.
    missingId: {
      id = R.id.avatar_more_options_iv;
      // findViewById is generic, so a view with this id but an unrelated class fails with
      // ClassCastException at this assignment instead of reaching the null check.
      ImageView avatarMoreOptionsIv = rootView.findViewById(id);
      if (avatarMoreOptionsIv == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      CoordinatorLayout bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigationView;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.buttonRetryConnection;
      MaterialButton buttonRetryConnection = rootView.findViewById(id);
      if (buttonRetryConnection == null) {
        break missingId;
      }

      id = R.id.cartFb;
      CounterFab cartFb = rootView.findViewById(id);
      if (cartFb == null) {
        break missingId;
      }

      id = R.id.cont_ll;
      LinearLayout contLl = rootView.findViewById(id);
      if (contLl == null) {
        break missingId;
      }

      id = R.id.container_account_ll;
      LinearLayout containerAccountLl = rootView.findViewById(id);
      if (containerAccountLl == null) {
        break missingId;
      }

      id = R.id.container_pageStatus;
      LinearLayout containerPageStatus = rootView.findViewById(id);
      if (containerPageStatus == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.lContainer_not_conecction;
      LinearLayout lContainerNotConecction = rootView.findViewById(id);
      if (lContainerNotConecction == null) {
        break missingId;
      }

      id = R.id.my_account_ll;
      LinearLayout myAccountLl = rootView.findViewById(id);
      if (myAccountLl == null) {
        break missingId;
      }

      id = R.id.my_account_tv;
      TextView myAccountTv = rootView.findViewById(id);
      if (myAccountTv == null) {
        break missingId;
      }

      id = R.id.name_account_tv;
      TextView nameAccountTv = rootView.findViewById(id);
      if (nameAccountTv == null) {
        break missingId;
      }

      id = R.id.pageStatus_btn;
      MaterialButton pageStatusBtn = rootView.findViewById(id);
      if (pageStatusBtn == null) {
        break missingId;
      }

      id = R.id.pageStatus_iv;
      ImageView pageStatusIv = rootView.findViewById(id);
      if (pageStatusIv == null) {
        break missingId;
      }

      id = R.id.pageStatus_passEt;
      // This yields the TextInputLayout wrapper, not the EditText inside it; callers reach the
      // text field through its getEditText().
      TextInputLayout pageStatusPassEt = rootView.findViewById(id);
      if (pageStatusPassEt == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_logo_office;
      ImageView toolbarLogoOffice = rootView.findViewById(id);
      if (toolbarLogoOffice == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityHomeBinding((RelativeLayout) rootView, avatarMoreOptionsIv, bottomAppBar,
          bottomNavigation, bottomNavigationView, buttonRetryConnection, cartFb, contLl,
          containerAccountLl, containerPageStatus, frameContainer, lContainerNotConecction,
          myAccountLl, myAccountTv, nameAccountTv, pageStatusBtn, pageStatusIv, pageStatusPassEt,
          placeholder, toolbar, toolbarLogoOffice);
    }
    // getResourceName returns a full name of the form package:id/entry, for example ending in
    // id/toolbar when only the toolbar is absent. It runs only on the failure path, so a
    // successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

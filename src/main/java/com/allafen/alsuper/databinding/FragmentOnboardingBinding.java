/*
 * Gives typed access to two ImageView and two TextView views in the fragment_onboarding layout,
 * whose root must be a RelativeLayout. bind is reached directly or through either inflate
 * overload. It resolves the four ids in a fixed order and throws at the first one not found, so a
 * returned binding always has all four views.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout; callers read it through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final ImageView onboardingIlutration;

  @NonNull
  public final TextView onboardingTitle;

  private FragmentOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView13,
      @NonNull TextView onboardingDescription, @NonNull ImageView onboardingIlutration,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.onboardingDescription = onboardingDescription;
    this.onboardingIlutration = onboardingIlutration;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for the root's layout params here. attachToRoot false keeps
    // the returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // imageView13 is checked first, so it is the id reported when it and any later view are both
      // absent.
      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.onboarding_description;
      TextView onboardingDescription = rootView.findViewById(id);
      if (onboardingDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_ilutration;
      ImageView onboardingIlutration = rootView.findViewById(id);
      if (onboardingIlutration == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = rootView.findViewById(id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast can still throw
      // ClassCastException.
      return new FragmentOnboardingBinding((RelativeLayout) rootView, imageView13,
          onboardingDescription, onboardingIlutration, onboardingTitle);
    }
    // id still holds the id of the failed lookup, because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to three required views of R.layout.activity_promotions: a LinearLayout, a
 * MaterialButton and a RecyclerView under a RelativeLayout root. The inflate overloads build the
 * tree and pass its root to bind. bind looks up each ID in turn and throws a NullPointerException
 * naming the first one that is absent, so a returned binding has no null fields.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPromotionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerButtonLl;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final RecyclerView promotionsRv;

  private ActivityPromotionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerButtonLl, @NonNull MaterialButton continueBtn,
      @NonNull RecyclerView promotionsRv) {
    this.rootView = rootView;
    this.containerButtonLl = containerButtonLl;
    this.continueBtn = continueBtn;
    this.promotionsRv = promotionsRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the next step, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw, with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.container_button_ll;
      LinearLayout containerButtonLl = rootView.findViewById(id);
      if (containerButtonLl == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.promotions_rv;
      RecyclerView promotionsRv = rootView.findViewById(id);
      if (promotionsRv == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three lookups succeed, so a wrong root
      // class surfaces as ClassCastException rather than as a missing ID.
      return new ActivityPromotionsBinding((RelativeLayout) rootView, containerButtonLl,
          continueBtn, promotionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

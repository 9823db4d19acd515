/*
 * Binds R.layout.activity_provider, exposing an ImageSlider and two RecyclerViews found beneath a
 * RelativeLayout root. inflate builds the tree and adds it to parent only on request, then calls
 * bind. bind resolves each ID in field order and either constructs the binding or throws a
 * NullPointerException naming the missing resource.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.afdhal_fa.imageslider.ImageSlider;
import com.allafen.alsuper.R;

public final class ActivityProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageSlider comes from the imported com.afdhal_fa.imageslider package, and its ID must resolve
   * to a view of that class. findViewById's generic return makes a mismatched class fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ImageSlider bannerProviderIv;

  @NonNull
  public final RecyclerView miniBannerRv;

  @NonNull
  public final RecyclerView subCatRv;

  private ActivityProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageSlider bannerProviderIv, @NonNull RecyclerView miniBannerRv,
      @NonNull RecyclerView subCatRv) {
    this.rootView = rootView;
    this.bannerProviderIv = bannerProviderIv;
    this.miniBannerRv = miniBannerRv;
    this.subCatRv = subCatRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderBinding bind(@NonNull View rootView) {
    int id;
    // For example, if mini_banner_rv is absent, the banner lookup passes and id becomes
    // R.id.mini_banner_rv. The null check then breaks out of this block, so sub_cat_rv is never
    // searched.
    missingId: {
      id = R.id.banner_provider_iv;
      ImageSlider bannerProviderIv = rootView.findViewById(id);
      if (bannerProviderIv == null) {
        break missingId;
      }

      id = R.id.mini_banner_rv;
      RecyclerView miniBannerRv = rootView.findViewById(id);
      if (miniBannerRv == null) {
        break missingId;
      }

      id = R.id.sub_cat_rv;
      RecyclerView subCatRv = rootView.findViewById(id);
      if (subCatRv == null) {
        break missingId;
      }

      return new ActivityProviderBinding((RelativeLayout) rootView, bannerProviderIv, miniBannerRv,
          subCatRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

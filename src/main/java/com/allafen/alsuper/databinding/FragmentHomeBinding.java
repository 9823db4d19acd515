/*
 * Binds the home fragment layout: a RelativeLayout root with a scroll container, search and
 * status-bar cards, an image slider, a shimmer placeholder, a favorites section, an empty-state
 * container and an active-orders area with its RecyclerView and two image buttons. inflate builds
 * the tree and bind resolves twelve child views by ID in field order, then builds the binding; the
 * first ID that cannot be found stops binding with a NullPointerException naming it. The root is
 * also published as homeFragmentView, so that field and getRoot refer to the same object.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.afdhal_fa.imageslider.ImageSlider;
import com.allafen.alsuper.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final NestedScrollView containerHome;

  @NonNull
  public final LinearLayout containerOrderActiveLl;

  @NonNull
  public final MaterialCardView containerStatusBar;

  @NonNull
  public final LinearLayout emptyHomeLl;

  @NonNull
  public final LinearLayout favorites;

  /**
   * Not looked up by ID; it is the root itself cast to RelativeLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout homeFragmentView;

  @NonNull
  public final RecyclerView homeRv;

  @NonNull
  public final ImageSlider imageSlide;

  @NonNull
  public final RecyclerView orderActiveRv;

  @NonNull
  public final ImageButton orderLefthIv;

  @NonNull
  public final ImageButton orderRigthIv;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerHome;

  /**
   * The parameter order here must match the argument order in bind; swapping two views of the same
   * type, such as the two RecyclerViews or the two ImageButtons, would still compile but bind the
   * wrong widgets.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardSearch, @NonNull NestedScrollView containerHome,
      @NonNull LinearLayout containerOrderActiveLl, @NonNull MaterialCardView containerStatusBar,
      @NonNull LinearLayout emptyHomeLl, @NonNull LinearLayout favorites,
      @NonNull RelativeLayout homeFragmentView, @NonNull RecyclerView homeRv,
      @NonNull ImageSlider imageSlide, @NonNull RecyclerView orderActiveRv,
      @NonNull ImageButton orderLefthIv, @NonNull ImageButton orderRigthIv,
      @NonNull ShimmerFrameLayout shimmerContainerHome) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.containerHome = containerHome;
    this.containerOrderActiveLl = containerOrderActiveLl;
    this.containerStatusBar = containerStatusBar;
    this.emptyHomeLl = emptyHomeLl;
    this.favorites = favorites;
    this.homeFragmentView = homeFragmentView;
    this.homeRv = homeRv;
    this.imageSlide = imageSlide;
    this.orderActiveRv = orderActiveRv;
    this.orderLefthIv = orderLefthIv;
    this.orderRigthIv = orderRigthIv;
    this.shimmerContainerHome = shimmerContainerHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows parent's layout parameters; the view joins
    // parent through addView below when the flag is set.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first; e.g. if image_slide is missing, the first six IDs succeed, the
    // root cast runs, home_rv is found, imageSlide is null, and the break carries R.id.image_slide
    // to the message while the last four lookups are skipped.
    missingId: {
      id = R.id.card_search;
      MaterialCardView cardSearch = rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.container_home;
      NestedScrollView containerHome = rootView.findViewById(id);
      if (containerHome == null) {
        break missingId;
      }

      id = R.id.container_order_active_ll;
      LinearLayout containerOrderActiveLl = rootView.findViewById(id);
      if (containerOrderActiveLl == null) {
        break missingId;
      }

      id = R.id.container_status_bar;
      MaterialCardView containerStatusBar = rootView.findViewById(id);
      if (containerStatusBar == null) {
        break missingId;
      }

      id = R.id.empty_home_ll;
      LinearLayout emptyHomeLl = rootView.findViewById(id);
      if (emptyHomeLl == null) {
        break missingId;
      }

      id = R.id.favorites;
      LinearLayout favorites = rootView.findViewById(id);
      if (favorites == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not a RelativeLayout throws
      // ClassCastException only after the first six IDs are found; a missing ID among those six is
      // reported first.
      RelativeLayout homeFragmentView = (RelativeLayout) rootView;

      id = R.id.home_rv;
      RecyclerView homeRv = rootView.findViewById(id);
      if (homeRv == null) {
        break missingId;
      }

      id = R.id.image_slide;
      ImageSlider imageSlide = rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }

      id = R.id.order_active_rv;
      RecyclerView orderActiveRv = rootView.findViewById(id);
      if (orderActiveRv == null) {
        break missingId;
      }

      id = R.id.order_lefth_iv;
      ImageButton orderLefthIv = rootView.findViewById(id);
      if (orderLefthIv == null) {
        break missingId;
      }

      id = R.id.order_rigth_iv;
      ImageButton orderRigthIv = rootView.findViewById(id);
      if (orderRigthIv == null) {
        break missingId;
      }

      id = R.id.shimmer_container_home;
      // This view is resolved last, so its absence is reported only when every earlier view
      // exists.
      ShimmerFrameLayout shimmerContainerHome = rootView.findViewById(id);
      if (shimmerContainerHome == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, cardSearch, containerHome,
          containerOrderActiveLl, containerStatusBar, emptyHomeLl, favorites, homeFragmentView,
          homeRv, imageSlide, orderActiveRv, orderLefthIv, orderRigthIv, shimmerContainerHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

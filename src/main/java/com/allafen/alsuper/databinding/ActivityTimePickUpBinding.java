/*
 * Binds the pick-up time screen layout to typed references. inflate creates the tree from
 * R.layout.activity_time_pick_up, and bind finds seven required children by id and casts the root
 * to RelativeLayout. The result exposes the button container, title and description texts, the
 * TabLayout header, the next button, the toolbar and the ViewPager as public final fields.
 * getRoot() returns the screen root.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds only view references for a single inflated tree, with no listeners or state of its own; a
 * fresh tree needs a fresh binding.
 */
public final class ActivityTimePickUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerButtonLl;

  @NonNull
  public final TextView descriptionTimeTv;

  @NonNull
  public final TabLayout headerTab;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextView titleTimeTv;

  @NonNull
  public final Toolbar toolbarTimePicukp;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Reachable only through bind, which guarantees that every argument was found in the tree.
   */
  private ActivityTimePickUpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerButtonLl, @NonNull TextView descriptionTimeTv,
      @NonNull TabLayout headerTab, @NonNull MaterialButton nextBtn, @NonNull TextView titleTimeTv,
      @NonNull Toolbar toolbarTimePicukp, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.containerButtonLl = containerButtonLl;
    this.descriptionTimeTv = descriptionTimeTv;
    this.headerTab = headerTab;
    this.nextBtn = nextBtn;
    this.titleTimeTv = titleTimeTv;
    this.toolbarTimePicukp = toolbarTimePicukp;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimePickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimePickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the root is returned as-is.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_time_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimePickUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_button_ll;
      LinearLayout containerButtonLl = rootView.findViewById(id);
      if (containerButtonLl == null) {
        break missingId;
      }

      id = R.id.description_time_tv;
      TextView descriptionTimeTv = rootView.findViewById(id);
      if (descriptionTimeTv == null) {
        break missingId;
      }

      id = R.id.header_tab;
      TabLayout headerTab = rootView.findViewById(id);
      if (headerTab == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.title_time_tv;
      TextView titleTimeTv = rootView.findViewById(id);
      if (titleTimeTv == null) {
        break missingId;
      }

      id = R.id.toolbar_time_picukp;
      Toolbar toolbarTimePicukp = rootView.findViewById(id);
      if (toolbarTimePicukp == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityTimePickUpBinding((RelativeLayout) rootView, containerButtonLl,
          descriptionTimeTv, headerTab, nextBtn, titleTimeTv, toolbarTimePicukp, viewpager);
    }
    // Resolves the last id tried into its resource name, so the exception text identifies the view
    // that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

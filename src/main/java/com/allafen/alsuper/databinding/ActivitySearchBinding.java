/*
 * Gives typed access to the six required views of the activity_search layout, which has a
 * RelativeLayout root and includes an androidx appcompat Toolbar. Both inflate overloads end in
 * bind. bind checks each id in a fixed order and either returns a fully populated binding or
 * throws a NullPointerException with the first missing id's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backSearchIv;

  @NonNull
  public final ImageView barCodeIm;

  @NonNull
  public final TextView barCodeTv;

  @NonNull
  public final RecyclerView searchRv;

  /**
   * Typed as the androidx appcompat Toolbar; a platform android.widget.Toolbar with this id would
   * fail the lookup's implicit cast.
   */
  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final TextView suggestionTv;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backSearchIv,
      @NonNull ImageView barCodeIm, @NonNull TextView barCodeTv, @NonNull RecyclerView searchRv,
      @NonNull Toolbar searchToolbar, @NonNull TextView suggestionTv) {
    this.rootView = rootView;
    this.backSearchIv = backSearchIv;
    this.barCodeIm = barCodeIm;
    this.barCodeTv = barCodeTv;
    this.searchRv = searchRv;
    this.searchToolbar = searchToolbar;
    this.suggestionTv = suggestionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view to parent by hand only when asked, so bind gets
    // the layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id tracks the current lookup, so an early exit leaves it naming the absent view; for
    // instance, if back_search_iv and bar_code_im exist but bar_code_tv does not, the message
    // names bar_code_tv.
    missingId: {
      id = R.id.back_search_iv;
      ImageView backSearchIv = rootView.findViewById(id);
      if (backSearchIv == null) {
        break missingId;
      }

      id = R.id.bar_code_im;
      ImageView barCodeIm = rootView.findViewById(id);
      if (barCodeIm == null) {
        break missingId;
      }

      id = R.id.bar_code_tv;
      TextView barCodeTv = rootView.findViewById(id);
      if (barCodeTv == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = rootView.findViewById(id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      Toolbar searchToolbar = rootView.findViewById(id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.suggestion_tv;
      TextView suggestionTv = rootView.findViewById(id);
      if (suggestionTv == null) {
        break missingId;
      }

      // Every local is non-null here, and the root must be a RelativeLayout for this cast to
      // succeed.
      return new ActivitySearchBinding((RelativeLayout) rootView, backSearchIv, barCodeIm, barCodeTv,
          searchRv, searchToolbar, suggestionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

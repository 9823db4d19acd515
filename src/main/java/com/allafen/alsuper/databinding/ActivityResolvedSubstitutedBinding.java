/*
 * Binds R.layout.activity_resolved_substituted, exposing two LinearLayouts, a RecyclerView and a
 * MaterialButton beneath a RelativeLayout root. Either inflate overload creates the tree and
 * passes it to bind, which resolves the four IDs in field order. The first ID not found ends the
 * search and becomes a NullPointerException naming that resource. Success yields a binding whose
 * fields are all non-null.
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

public final class ActivityResolvedSubstitutedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerResolveLl;

  @NonNull
  public final LinearLayout emptySusbstitueLl;

  @NonNull
  public final RecyclerView listSubstituteRv;

  @NonNull
  public final MaterialButton resolveBtn;

  private ActivityResolvedSubstitutedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerResolveLl, @NonNull LinearLayout emptySusbstitueLl,
      @NonNull RecyclerView listSubstituteRv, @NonNull MaterialButton resolveBtn) {
    this.rootView = rootView;
    this.containerResolveLl = containerResolveLl;
    this.emptySusbstitueLl = emptySusbstitueLl;
    this.listSubstituteRv = listSubstituteRv;
    this.resolveBtn = resolveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned unattached and with no
   * parent-supplied layout parameters.
   */
  @NonNull
  public static ActivityResolvedSubstitutedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResolvedSubstitutedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resolved_substituted, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResolvedSubstitutedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw below can name it. For example, if only
    // resolve_btn is absent, three lookups pass, id ends at R.id.resolve_btn, and that name
    // appears in the message.
    missingId: {
      id = R.id.container_resolve_ll;
      LinearLayout containerResolveLl = rootView.findViewById(id);
      if (containerResolveLl == null) {
        break missingId;
      }

      id = R.id.empty_susbstitue_ll;
      LinearLayout emptySusbstitueLl = rootView.findViewById(id);
      if (emptySusbstitueLl == null) {
        break missingId;
      }

      id = R.id.list_substitute_rv;
      RecyclerView listSubstituteRv = rootView.findViewById(id);
      if (listSubstituteRv == null) {
        break missingId;
      }

      id = R.id.resolve_btn;
      MaterialButton resolveBtn = rootView.findViewById(id);
      if (resolveBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. containerResolveLl and
      // emptySusbstitueLl share a type, so swapping them would compile yet bind the wrong views.
      return new ActivityResolvedSubstitutedBinding((RelativeLayout) rootView, containerResolveLl,
          emptySusbstitueLl, listSubstituteRv, resolveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

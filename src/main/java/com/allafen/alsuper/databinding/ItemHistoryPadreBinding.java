/*
 * Binds the item_history_padre layout, whose LinearLayout root holds a TextView and a nested
 * RecyclerView, to final fields. Both inflate overloads delegate to bind after inflation. bind is
 * the only way to get an instance; it resolves fecha_tv and then rv_lista_por_fechas, and throws
 * on the first one it cannot find.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ItemHistoryPadreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fechaTv;

  @NonNull
  public final RecyclerView rvListaPorFechas;

  private ItemHistoryPadreBinding(@NonNull LinearLayout rootView, @NonNull TextView fechaTv,
      @NonNull RecyclerView rvListaPorFechas) {
    this.rootView = rootView;
    this.fechaTv = fechaTv;
    this.rvListaPorFechas = rvListaPorFechas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPadreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPadreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the LinearLayout root. Attaching
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_history_padre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPadreBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.fecha_tv;
      TextView fechaTv = rootView.findViewById(id);
      if (fechaTv == null) {
        break missingId;
      }

      // Reached only if fecha_tv was found; if both views are missing, the error names fecha_tv.
      id = R.id.rv_lista_por_fechas;
      RecyclerView rvListaPorFechas = rootView.findViewById(id);
      if (rvListaPorFechas == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ItemHistoryPadreBinding((LinearLayout) rootView, fechaTv, rvListaPorFechas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_questions, whose root is a ScrollView holding eight
 * ExpandableSingleSelectionView sections. inflate builds the tree and hands the root to bind. bind
 * looks up the eight section IDs in field order, stops at the first absent one and throws a
 * NullPointerException naming it. Only when all are found does it construct the binding, passing
 * the root both as rootView and as parentLayout. The returned object keeps final references and
 * performs no further lookups.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.Modules.Questions.ExpandableSingleSelectionView;
import com.allafen.alsuper.R;

public final class ActivityQuestionsBinding implements ViewBinding {
  /**
   * Declared as ScrollView, so getRoot returns ScrollView and bind casts the given view to it. A
   * root of any other class fails with ClassCastException, after the section lookups have run.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names follow the resource IDs with underscores removed, which is why several begin with
   * an uppercase letter; for example, Pagos_expand becomes PagosExpand.
   */
  @NonNull
  public final ExpandableSingleSelectionView EnvOsypickupExpand;

  @NonNull
  public final ExpandableSingleSelectionView MicuentaExpand;

  @NonNull
  public final ExpandableSingleSelectionView PagosExpand;

  @NonNull
  public final ExpandableSingleSelectionView RetornosydevolucionesExpand;

  @NonNull
  public final ExpandableSingleSelectionView buysExpand;

  @NonNull
  public final ExpandableSingleSelectionView covid19Expand;

  @NonNull
  public final ExpandableSingleSelectionView facturacionExpand;

  @NonNull
  public final ExpandableSingleSelectionView formaspagoExpand;

  /**
   * parentLayout is the same ScrollView object as rootView, not a separate child view.
   */
  @NonNull
  public final ScrollView parentLayout;

  private ActivityQuestionsBinding(@NonNull ScrollView rootView,
      @NonNull ExpandableSingleSelectionView EnvOsypickupExpand,
      @NonNull ExpandableSingleSelectionView MicuentaExpand,
      @NonNull ExpandableSingleSelectionView PagosExpand,
      @NonNull ExpandableSingleSelectionView RetornosydevolucionesExpand,
      @NonNull ExpandableSingleSelectionView buysExpand,
      @NonNull ExpandableSingleSelectionView covid19Expand,
      @NonNull ExpandableSingleSelectionView facturacionExpand,
      @NonNull ExpandableSingleSelectionView formaspagoExpand, @NonNull ScrollView parentLayout) {
    this.rootView = rootView;
    this.EnvOsypickupExpand = EnvOsypickupExpand;
    this.MicuentaExpand = MicuentaExpand;
    this.PagosExpand = PagosExpand;
    this.RetornosydevolucionesExpand = RetornosydevolucionesExpand;
    this.buysExpand = buysExpand;
    this.covid19Expand = covid19Expand;
    this.facturacionExpand = facturacionExpand;
    this.formaspagoExpand = formaspagoExpand;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block to the throw, leaving id at the failing lookup. For
    // example, a missing covid19_expand is reported after the first five sections succeed, and
    // facturacion_expand and formaspago_expand are never searched.
    missingId: {
      id = R.id.EnvOsypickup_expand;
      ExpandableSingleSelectionView EnvOsypickupExpand = rootView.findViewById(id);
      if (EnvOsypickupExpand == null) {
        break missingId;
      }

      id = R.id.Micuenta_expand;
      ExpandableSingleSelectionView MicuentaExpand = rootView.findViewById(id);
      if (MicuentaExpand == null) {
        break missingId;
      }

      id = R.id.Pagos_expand;
      ExpandableSingleSelectionView PagosExpand = rootView.findViewById(id);
      if (PagosExpand == null) {
        break missingId;
      }

      id = R.id.Retornosydevoluciones_expand;
      ExpandableSingleSelectionView RetornosydevolucionesExpand = rootView.findViewById(id);
      if (RetornosydevolucionesExpand == null) {
        break missingId;
      }

      id = R.id.buys_expand;
      ExpandableSingleSelectionView buysExpand = rootView.findViewById(id);
      if (buysExpand == null) {
        break missingId;
      }

      id = R.id.covid19_expand;
      ExpandableSingleSelectionView covid19Expand = rootView.findViewById(id);
      if (covid19Expand == null) {
        break missingId;
      }

      id = R.id.facturacion_expand;
      ExpandableSingleSelectionView facturacionExpand = rootView.findViewById(id);
      if (facturacionExpand == null) {
        break missingId;
      }

      id = R.id.formaspago_expand;
      ExpandableSingleSelectionView formaspagoExpand = rootView.findViewById(id);
      if (formaspagoExpand == null) {
        break missingId;
      }

      // No lookup is made for parentLayout: the root itself is cast and reused. This step
      // therefore cannot reach the missing-ID throw, only a ClassCastException.
      ScrollView parentLayout = (ScrollView) rootView;

      return new ActivityQuestionsBinding((ScrollView) rootView, EnvOsypickupExpand, MicuentaExpand,
          PagosExpand, RetornosydevolucionesExpand, buysExpand, covid19Expand, facturacionExpand,
          formaspagoExpand, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

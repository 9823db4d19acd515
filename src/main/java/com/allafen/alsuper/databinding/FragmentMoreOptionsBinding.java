/*
 * Gives typed access to the views of the fragment_more_options layout, whose root must be a
 * MotionLayout, including a nested binding for the header sub-tree. An inflate overload builds the
 * tree and hands its root to bind, which looks up eleven ids in a fixed order and throws on the
 * first absent one. The header view is handed to ContainerMoreOptionsHeaderBinding.bind as soon as
 * it is found, so that nested binding is built before the later ids are checked.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class FragmentMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView avatarMoreOptionsIv;

  @NonNull
  public final ImageButton backMoreOptionIb;

  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout containerEdit;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final View lineaVerde;

  /**
   * Unlike the other fields this holds a binding object, not a View; bind builds it from the view
   * found at more_options_header.
   */
  @NonNull
  public final ContainerMoreOptionsHeaderBinding moreOptionsHeader;

  @NonNull
  public final RecyclerView moreOptionsRv;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView versionCodeTv;

  /**
   * Private, so the only way to obtain an instance is bind, after all eleven lookups have
   * succeeded.
   */
  private FragmentMoreOptionsBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView avatarMoreOptionsIv, @NonNull ImageButton backMoreOptionIb,
      @NonNull View background, @NonNull LinearLayout containerEdit, @NonNull TextView emailTv,
      @NonNull View lineaVerde, @NonNull ContainerMoreOptionsHeaderBinding moreOptionsHeader,
      @NonNull RecyclerView moreOptionsRv, @NonNull TextView tvTitulo, @NonNull TextView userName,
      @NonNull TextView versionCodeTv) {
    this.rootView = rootView;
    this.avatarMoreOptionsIv = avatarMoreOptionsIv;
    this.backMoreOptionIb = backMoreOptionIb;
    this.background = background;
    this.containerEdit = containerEdit;
    this.emailTv = emailTv;
    this.lineaVerde = lineaVerde;
    this.moreOptionsHeader = moreOptionsHeader;
    this.moreOptionsRv = moreOptionsRv;
    this.tvTitulo = tvTitulo;
    this.userName = userName;
    this.versionCodeTv = versionCodeTv;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the MotionLayout root itself, which bind needs for
    // its lookups and cast. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_more_options, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.avatar_more_options_iv;
      ImageView avatarMoreOptionsIv = rootView.findViewById(id);
      if (avatarMoreOptionsIv == null) {
        break missingId;
      }

      id = R.id.back_more_option_ib;
      ImageButton backMoreOptionIb = rootView.findViewById(id);
      if (backMoreOptionIb == null) {
        break missingId;
      }

      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container_edit;
      LinearLayout containerEdit = rootView.findViewById(id);
      if (containerEdit == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = rootView.findViewById(id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.linea_verde;
      View lineaVerde = rootView.findViewById(id);
      if (lineaVerde == null) {
        break missingId;
      }

      id = R.id.more_options_header;
      View moreOptionsHeader = rootView.findViewById(id);
      if (moreOptionsHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An exception thrown from the nested bind leaves this
      // method directly and is not turned into this method's missing-id message.
      ContainerMoreOptionsHeaderBinding binding_moreOptionsHeader = ContainerMoreOptionsHeaderBinding.bind(moreOptionsHeader);

      id = R.id.more_options_rv;
      RecyclerView moreOptionsRv = rootView.findViewById(id);
      if (moreOptionsRv == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextView tvTitulo = rootView.findViewById(id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version_code_tv;
      TextView versionCodeTv = rootView.findViewById(id);
      if (versionCodeTv == null) {
        break missingId;
      }

      // The cast to MotionLayout happens only now, so a root of another class is reported as
      // ClassCastException after all ids were found.
      return new FragmentMoreOptionsBinding((MotionLayout) rootView, avatarMoreOptionsIv,
          backMoreOptionIb, background, containerEdit, emailTv, lineaVerde, binding_moreOptionsHeader,
          moreOptionsRv, tvTitulo, userName, versionCodeTv);
    }
    // id holds the first id that was not found. If container_edit is absent, for example, the
    // lookups for avatar_more_options_iv, back_more_option_ib and background passed and the
    // message names container_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

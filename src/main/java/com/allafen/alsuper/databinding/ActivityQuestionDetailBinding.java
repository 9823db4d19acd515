/*
 * Binds R.layout.activity_question_detail, holding two TextViews and a LinearLayout found under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind resolves
 * preguntaTitulo, questions_ll and tvAnswer in that order and returns a binding only when all
 * three exist. Otherwise it throws a NullPointerException that names the first missing resource.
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
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView preguntaTitulo;

  @NonNull
  public final LinearLayout questionsLl;

  @NonNull
  public final TextView tvAnswer;

  private ActivityQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView preguntaTitulo, @NonNull LinearLayout questionsLl,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.preguntaTitulo = preguntaTitulo;
    this.questionsLl = questionsLl;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it. With false
    // the root is returned detached, and parent served only for layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These resource IDs mix camelCase and snake_case, while every field is camelCase, so each
      // lookup must use the exact R.id spelling rather than one derived from the field name.
      id = R.id.preguntaTitulo;
      TextView preguntaTitulo = rootView.findViewById(id);
      if (preguntaTitulo == null) {
        break missingId;
      }

      id = R.id.questions_ll;
      LinearLayout questionsLl = rootView.findViewById(id);
      if (questionsLl == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ActivityQuestionDetailBinding((RelativeLayout) rootView, preguntaTitulo,
          questionsLl, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

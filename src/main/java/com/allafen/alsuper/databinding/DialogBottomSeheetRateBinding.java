/*
 * Binds the rating bottom sheet layout, whose root is a LinearLayout, to twenty-three typed
 * fields. Either inflate overload builds the tree from the layout resource and hands the root to
 * bind. bind takes the root as one field, looks up twenty-two descendants by ID and throws on the
 * first that is absent. When all are present it passes them to the private constructor. Since that
 * constructor is reached only through bind, every field of an instance refers to a found view.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogBottomSeheetRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarShopperIv;

  @NonNull
  public final LinearLayout bottomSheetLl;

  @NonNull
  public final MaterialCardView cartHeaderCv;

  @NonNull
  public final ImageButton closeIb;

  /**
   * Typed as the TextInputLayout wrapper, so any entered text is reached through that layout, not
   * through this field directly.
   */
  @NonNull
  public final TextInputLayout extraDescriptionEt;

  @NonNull
  public final LinearLayout footerLl;

  @NonNull
  public final TextView messageRateTv;

  @NonNull
  public final TextView nameServiceTv;

  @NonNull
  public final MaterialButton optionFiveBtn;

  @NonNull
  public final MaterialButton optionFourBtn;

  @NonNull
  public final MaterialButton optionOneBtn;

  @NonNull
  public final MaterialButton optionSixBtn;

  @NonNull
  public final MaterialButton optionThreeBtn;

  @NonNull
  public final MaterialButton optionTwoBtn;

  @NonNull
  public final ImageButton optionsIb;

  @NonNull
  public final LinearLayout questionOne;

  @NonNull
  public final LinearLayout questionTwo;

  @NonNull
  public final NestedScrollView rateQuestion;

  @NonNull
  public final RatingBar ratingServiceBar;

  @NonNull
  public final MaterialButton sendRateBtn;

  @NonNull
  public final MaterialButton skipRateBtn;

  @NonNull
  public final TextView titleRateTv;

  /**
   * Declared as plain View, so any view class under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  /**
   * Arguments are positional, and many share a type: eight MaterialButtons, four LinearLayouts
   * besides the root, three TextViews and two ImageButtons. A reordered call would compile but
   * bind the wrong views, so the order must stay in step with bind's call.
   */
  private DialogBottomSeheetRateBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarShopperIv, @NonNull LinearLayout bottomSheetLl,
      @NonNull MaterialCardView cartHeaderCv, @NonNull ImageButton closeIb,
      @NonNull TextInputLayout extraDescriptionEt, @NonNull LinearLayout footerLl,
      @NonNull TextView messageRateTv, @NonNull TextView nameServiceTv,
      @NonNull MaterialButton optionFiveBtn, @NonNull MaterialButton optionFourBtn,
      @NonNull MaterialButton optionOneBtn, @NonNull MaterialButton optionSixBtn,
      @NonNull MaterialButton optionThreeBtn, @NonNull MaterialButton optionTwoBtn,
      @NonNull ImageButton optionsIb, @NonNull LinearLayout questionOne,
      @NonNull LinearLayout questionTwo, @NonNull NestedScrollView rateQuestion,
      @NonNull RatingBar ratingServiceBar, @NonNull MaterialButton sendRateBtn,
      @NonNull MaterialButton skipRateBtn, @NonNull TextView titleRateTv, @NonNull View view) {
    this.rootView = rootView;
    this.avatarShopperIv = avatarShopperIv;
    this.bottomSheetLl = bottomSheetLl;
    this.cartHeaderCv = cartHeaderCv;
    this.closeIb = closeIb;
    this.extraDescriptionEt = extraDescriptionEt;
    this.footerLl = footerLl;
    this.messageRateTv = messageRateTv;
    this.nameServiceTv = nameServiceTv;
    this.optionFiveBtn = optionFiveBtn;
    this.optionFourBtn = optionFourBtn;
    this.optionOneBtn = optionOneBtn;
    this.optionSixBtn = optionSixBtn;
    this.optionThreeBtn = optionThreeBtn;
    this.optionTwoBtn = optionTwoBtn;
    this.optionsIb = optionsIb;
    this.questionOne = questionOne;
    this.questionTwo = questionTwo;
    this.rateQuestion = rateQuestion;
    this.ratingServiceBar = ratingServiceBar;
    this.sendRateBtn = sendRateBtn;
    this.skipRateBtn = skipRateBtn;
    this.titleRateTv = titleRateTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSeheetRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSeheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the inflater is told not to attach, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_bottom_seheet_rate, parent, false);
    // With attachToParent true a null parent fails at addView, so callers must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so a missing-view exception from bind leaves the root already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogBottomSeheetRateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null lookup leaves this labeled block through break, which skips the return and falls
    // through to the throw with id naming the failed view.
    missingId: {
      // The result is cast to ShapeableImageView on assignment; a view of another class under this
      // ID throws ClassCastException rather than the missing-ID message.
      id = R.id.avatarShopperIv;
      ShapeableImageView avatarShopperIv = rootView.findViewById(id);
      if (avatarShopperIv == null) {
        break missingId;
      }

      // The root itself fills this field. Because this cast sits after the first lookup, an absent
      // avatarShopperIv is reported before a wrong root type would be.
      LinearLayout bottomSheetLl = (LinearLayout) rootView;

      id = R.id.cart_header_cv;
      MaterialCardView cartHeaderCv = rootView.findViewById(id);
      if (cartHeaderCv == null) {
        break missingId;
      }

      id = R.id.closeIb;
      ImageButton closeIb = rootView.findViewById(id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.extraDescriptionEt;
      TextInputLayout extraDescriptionEt = rootView.findViewById(id);
      if (extraDescriptionEt == null) {
        break missingId;
      }

      id = R.id.footer_ll;
      LinearLayout footerLl = rootView.findViewById(id);
      if (footerLl == null) {
        break missingId;
      }

      id = R.id.messageRateTv;
      TextView messageRateTv = rootView.findViewById(id);
      if (messageRateTv == null) {
        break missingId;
      }

      id = R.id.nameServiceTv;
      TextView nameServiceTv = rootView.findViewById(id);
      if (nameServiceTv == null) {
        break missingId;
      }

      // The six option buttons are checked in field-name order: Five, Four, One, Six, Three, Two.
      // If optionOneBtn and optionFiveBtn were both absent, only optionFiveBtn would be named.
      id = R.id.optionFiveBtn;
      MaterialButton optionFiveBtn = rootView.findViewById(id);
      if (optionFiveBtn == null) {
        break missingId;
      }

      id = R.id.optionFourBtn;
      MaterialButton optionFourBtn = rootView.findViewById(id);
      if (optionFourBtn == null) {
        break missingId;
      }

      id = R.id.optionOneBtn;
      MaterialButton optionOneBtn = rootView.findViewById(id);
      if (optionOneBtn == null) {
        break missingId;
      }

      id = R.id.optionSixBtn;
      MaterialButton optionSixBtn = rootView.findViewById(id);
      if (optionSixBtn == null) {
        break missingId;
      }

      id = R.id.optionThreeBtn;
      MaterialButton optionThreeBtn = rootView.findViewById(id);
      if (optionThreeBtn == null) {
        break missingId;
      }

      id = R.id.optionTwoBtn;
      MaterialButton optionTwoBtn = rootView.findViewById(id);
      if (optionTwoBtn == null) {
        break missingId;
      }

      id = R.id.optionsIb;
      ImageButton optionsIb = rootView.findViewById(id);
      if (optionsIb == null) {
        break missingId;
      }

      id = R.id.questionOne;
      LinearLayout questionOne = rootView.findViewById(id);
      if (questionOne == null) {
        break missingId;
      }

      id = R.id.questionTwo;
      LinearLayout questionTwo = rootView.findViewById(id);
      if (questionTwo == null) {
        break missingId;
      }

      id = R.id.rate_question;
      NestedScrollView rateQuestion = rootView.findViewById(id);
      if (rateQuestion == null) {
        break missingId;
      }

      id = R.id.ratingServiceBar;
      RatingBar ratingServiceBar = rootView.findViewById(id);
      if (ratingServiceBar == null) {
        break missingId;
      }

      id = R.id.sendRateBtn;
      MaterialButton sendRateBtn = rootView.findViewById(id);
      if (sendRateBtn == null) {
        break missingId;
      }

      id = R.id.skipRateBtn;
      MaterialButton skipRateBtn = rootView.findViewById(id);
      if (skipRateBtn == null) {
        break missingId;
      }

      id = R.id.titleRateTv;
      TextView titleRateTv = rootView.findViewById(id);
      if (titleRateTv == null) {
        break missingId;
      }

      // No cast is applied beyond View, so only absence can fail this check.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // This cast of the root is the same one made for bottomSheetLl above, so both fields and
      // getRoot refer to one LinearLayout.
      return new DialogBottomSeheetRateBinding((LinearLayout) rootView, avatarShopperIv,
          bottomSheetLl, cartHeaderCv, closeIb, extraDescriptionEt, footerLl, messageRateTv,
          nameServiceTv, optionFiveBtn, optionFourBtn, optionOneBtn, optionSixBtn, optionThreeBtn,
          optionTwoBtn, optionsIb, questionOne, questionTwo, rateQuestion, ratingServiceBar,
          sendRateBtn, skipRateBtn, titleRateTv, view);
    }
    // getResourceName renders the failed ID as package:type/entry, so an absent send button gives
    // a message ending in id/sendRateBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

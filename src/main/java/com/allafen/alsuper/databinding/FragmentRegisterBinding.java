/*
 * Gives typed access to the eighteen views of the fragment_register layout, whose root must be a
 * RelativeLayout. These are eight text input layouts, a date edit field, an AutoCompleteTextView,
 * two check boxes, two buttons and four text views. Either inflate overload builds the tree from
 * the layout and hands its root to bind, and bind can also wrap a tree created elsewhere. bind
 * resolves the ids one at a time in a fixed order and throws on the first absent one, so the
 * private constructor runs only with all eighteen views in hand.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout confirmPasswordTil;

  /**
   * dateEt and dateInput are bound from separate ids, date_et and date_input, so both must be
   * present in the layout.
   */
  @NonNull
  public final TextInputEditText dateEt;

  @NonNull
  public final TextInputLayout dateInput;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final TextInputLayout firstNameTil;

  @NonNull
  public final TextInputLayout genderInput;

  /**
   * Typed AutoCompleteTextView. A view of another class at gender_spinner fails with
   * ClassCastException when bind assigns it, not with the missing-view message.
   */
  @NonNull
  public final AutoCompleteTextView genderSpinner;

  @NonNull
  public final MaterialButton ivInfo;

  @NonNull
  public final TextInputLayout lastNameTil;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final TextInputLayout phoneNumberTil;

  @NonNull
  public final MaterialCheckBox privaciCb;

  @NonNull
  public final TextView privaciTextview;

  @NonNull
  public final MaterialButton registerMb;

  @NonNull
  public final TextView subTitleTvRegister;

  @NonNull
  public final MaterialCheckBox termsConditionsCb;

  @NonNull
  public final TextView termsConditionsTextview;

  @NonNull
  public final TextView titleTvRegister;

  /**
   * Private; bind is its only caller and passes the views in the same order the fields are
   * declared.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout confirmPasswordTil, @NonNull TextInputEditText dateEt,
      @NonNull TextInputLayout dateInput, @NonNull TextInputLayout emailTil,
      @NonNull TextInputLayout firstNameTil, @NonNull TextInputLayout genderInput,
      @NonNull AutoCompleteTextView genderSpinner, @NonNull MaterialButton ivInfo,
      @NonNull TextInputLayout lastNameTil, @NonNull TextInputLayout passwordTil,
      @NonNull TextInputLayout phoneNumberTil, @NonNull MaterialCheckBox privaciCb,
      @NonNull TextView privaciTextview, @NonNull MaterialButton registerMb,
      @NonNull TextView subTitleTvRegister, @NonNull MaterialCheckBox termsConditionsCb,
      @NonNull TextView termsConditionsTextview, @NonNull TextView titleTvRegister) {
    this.rootView = rootView;
    this.confirmPasswordTil = confirmPasswordTil;
    this.dateEt = dateEt;
    this.dateInput = dateInput;
    this.emailTil = emailTil;
    this.firstNameTil = firstNameTil;
    this.genderInput = genderInput;
    this.genderSpinner = genderSpinner;
    this.ivInfo = ivInfo;
    this.lastNameTil = lastNameTil;
    this.passwordTil = passwordTil;
    this.phoneNumberTil = phoneNumberTil;
    this.privaciCb = privaciCb;
    this.privaciTextview = privaciTextview;
    this.registerMb = registerMb;
    this.subTitleTvRegister = subTitleTvRegister;
    this.termsConditionsCb = termsConditionsCb;
    this.termsConditionsTextview = termsConditionsTextview;
    this.titleTvRegister = titleTvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs to cast.
    // A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent; with null it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order, from confirm_password_til to title_tv_register, and that
      // order decides which id is reported when more than one is absent.
      id = R.id.confirm_password_til;
      TextInputLayout confirmPasswordTil = rootView.findViewById(id);
      if (confirmPasswordTil == null) {
        break missingId;
      }

      id = R.id.date_et;
      TextInputEditText dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.date_input;
      TextInputLayout dateInput = rootView.findViewById(id);
      if (dateInput == null) {
        break missingId;
      }

      // email_til and password_til are also ids bound by FragmentLoginBinding. findViewById
      // searches only this root's subtree, so each binding finds the view inside its own tree.
      id = R.id.email_til;
      TextInputLayout emailTil = rootView.findViewById(id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.first_name_til;
      TextInputLayout firstNameTil = rootView.findViewById(id);
      if (firstNameTil == null) {
        break missingId;
      }

      id = R.id.gender_input;
      TextInputLayout genderInput = rootView.findViewById(id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.gender_spinner;
      AutoCompleteTextView genderSpinner = rootView.findViewById(id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.iv_info;
      MaterialButton ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.last_name_til;
      TextInputLayout lastNameTil = rootView.findViewById(id);
      if (lastNameTil == null) {
        break missingId;
      }

      id = R.id.password_til;
      TextInputLayout passwordTil = rootView.findViewById(id);
      if (passwordTil == null) {
        break missingId;
      }

      id = R.id.phone_number_til;
      TextInputLayout phoneNumberTil = rootView.findViewById(id);
      if (phoneNumberTil == null) {
        break missingId;
      }

      id = R.id.privaci_cb;
      MaterialCheckBox privaciCb = rootView.findViewById(id);
      if (privaciCb == null) {
        break missingId;
      }

      id = R.id.privaci_textview;
      TextView privaciTextview = rootView.findViewById(id);
      if (privaciTextview == null) {
        break missingId;
      }

      id = R.id.register_mb;
      MaterialButton registerMb = rootView.findViewById(id);
      if (registerMb == null) {
        break missingId;
      }

      // The id name keeps its mixed case, subTitle_tv_register, and must match the layout exactly.
      id = R.id.subTitle_tv_register;
      TextView subTitleTvRegister = rootView.findViewById(id);
      if (subTitleTvRegister == null) {
        break missingId;
      }

      id = R.id.terms_conditions_cb;
      MaterialCheckBox termsConditionsCb = rootView.findViewById(id);
      if (termsConditionsCb == null) {
        break missingId;
      }

      id = R.id.terms_conditions_textview;
      TextView termsConditionsTextview = rootView.findViewById(id);
      if (termsConditionsTextview == null) {
        break missingId;
      }

      id = R.id.title_tv_register;
      TextView titleTvRegister = rootView.findViewById(id);
      if (titleTvRegister == null) {
        break missingId;
      }

      // Only reached once all eighteen lookups returned views. The cast then throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentRegisterBinding((RelativeLayout) rootView, confirmPasswordTil, dateEt,
          dateInput, emailTil, firstNameTil, genderInput, genderSpinner, ivInfo, lastNameTil,
          passwordTil, phoneNumberTil, privaciCb, privaciTextview, registerMb, subTitleTvRegister,
          termsConditionsCb, termsConditionsTextview, titleTvRegister);
    }
    // id is the id of the first failed lookup. For instance, with every view before privaci_cb
    // found and privaci_cb absent, the message names privaci_cb in package:id/privaci_cb form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of R.layout.activity_profile so callers reach its eighteen required child
 * views through typed final fields instead of repeated lookups. Either inflate overload builds the
 * tree and hands its root to bind. bind searches the tree once per ID, in field order, and
 * constructs the binding only when every view is found. An absent ID stops the search and becomes
 * a NullPointerException naming that resource, so a returned binding never holds a null field.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to RelativeLayout, so a layout whose
   * root is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton accountDeleteBtn;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final LinearLayout avatarSelectLl;

  @NonNull
  public final TextInputEditText dateEt;

  @NonNull
  public final TextInputLayout dateInput;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextInputLayout genderInput;

  @NonNull
  public final AutoCompleteTextView genderSpinner;

  @NonNull
  public final LinearLayout headerUserName;

  /**
   * Unlike dateEt, which is the edit text itself, lastNameEt, nameEt, passwordEt and telefonoEt
   * are TextInputLayout containers, so their typed text is read through the layout's getEditText()
   * rather than directly.
   */
  @NonNull
  public final TextInputLayout lastNameEt;

  @NonNull
  public final TextInputLayout nameEt;

  @NonNull
  public final MaterialButton passBtn;

  @NonNull
  public final TextInputLayout passwordEt;

  @NonNull
  public final ImageView reciverOrderIv;

  @NonNull
  public final MaterialButton saveProfileBt;

  @NonNull
  public final MaterialButton telefonoChangeBtn;

  @NonNull
  public final TextInputLayout telefonoEt;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton accountDeleteBtn, @NonNull ImageView avatarIv,
      @NonNull LinearLayout avatarSelectLl, @NonNull TextInputEditText dateEt,
      @NonNull TextInputLayout dateInput, @NonNull TextView emailTv,
      @NonNull TextInputLayout genderInput, @NonNull AutoCompleteTextView genderSpinner,
      @NonNull LinearLayout headerUserName, @NonNull TextInputLayout lastNameEt,
      @NonNull TextInputLayout nameEt, @NonNull MaterialButton passBtn,
      @NonNull TextInputLayout passwordEt, @NonNull ImageView reciverOrderIv,
      @NonNull MaterialButton saveProfileBt, @NonNull MaterialButton telefonoChangeBtn,
      @NonNull TextInputLayout telefonoEt, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.accountDeleteBtn = accountDeleteBtn;
    this.avatarIv = avatarIv;
    this.avatarSelectLl = avatarSelectLl;
    this.dateEt = dateEt;
    this.dateInput = dateInput;
    this.emailTv = emailTv;
    this.genderInput = genderInput;
    this.genderSpinner = genderSpinner;
    this.headerUserName = headerUserName;
    this.lastNameEt = lastNameEt;
    this.nameEt = nameEt;
    this.passBtn = passBtn;
    this.passwordEt = passwordEt;
    this.reciverOrderIv = reciverOrderIv;
    this.saveProfileBt = saveProfileBt;
    this.telefonoChangeBtn = telefonoChangeBtn;
    this.telefonoEt = telefonoEt;
    this.userNameTv = userNameTv;
  }

  /**
   * Returns the same view object that was passed to bind, without any new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is returned
   * unattached.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent's class while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below. The first missing view in field order is the one reported, even
    // if later ones are missing too.
    missingId: {
      id = R.id.account_delete_btn;
      // findViewById searches rootView and its descendants. Because its result is generic, a view
      // with this ID but an incompatible class fails with ClassCastException at this assignment
      // rather than yielding null.
      MaterialButton accountDeleteBtn = rootView.findViewById(id);
      if (accountDeleteBtn == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_select_ll;
      LinearLayout avatarSelectLl = rootView.findViewById(id);
      if (avatarSelectLl == null) {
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

      id = R.id.email_tv;
      TextView emailTv = rootView.findViewById(id);
      if (emailTv == null) {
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

      id = R.id.header_user_name;
      LinearLayout headerUserName = rootView.findViewById(id);
      if (headerUserName == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      TextInputLayout lastNameEt = rootView.findViewById(id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      TextInputLayout nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.pass_btn;
      MaterialButton passBtn = rootView.findViewById(id);
      if (passBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      TextInputLayout passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.reciver_order_iv;
      ImageView reciverOrderIv = rootView.findViewById(id);
      if (reciverOrderIv == null) {
        break missingId;
      }

      id = R.id.save_profile_bt;
      MaterialButton saveProfileBt = rootView.findViewById(id);
      if (saveProfileBt == null) {
        break missingId;
      }

      id = R.id.telefono_change_btn;
      MaterialButton telefonoChangeBtn = rootView.findViewById(id);
      if (telefonoChangeBtn == null) {
        break missingId;
      }

      id = R.id.telefono_et;
      TextInputLayout telefonoEt = rootView.findViewById(id);
      if (telefonoEt == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The argument order must match the
      // constructor's parameter list, since neighbouring parameters often share a type and a swap
      // would still compile.
      return new ActivityProfileBinding((RelativeLayout) rootView, accountDeleteBtn, avatarIv,
          avatarSelectLl, dateEt, dateInput, emailTv, genderInput, genderSpinner, headerUserName,
          lastNameEt, nameEt, passBtn, passwordEt, reciverOrderIv, saveProfileBt, telefonoChangeBtn,
          telefonoEt, userNameTv);
    }
    // Turns the numeric ID into its resource name, such as "com.allafen.alsuper:id/avatar_iv", so
    // the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the layout lacks user_name_tv, the seventeen earlier lookups succeed, id is
    // left at R.id.user_name_tv, and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows the sign-up form, checks each field as the user edits it or leaves it, and enables the
 * register button only while the whole form passes. Every focus and text listener sends its field
 * to verifyData, which sets that field's error and recomputes the button's state from all fields.
 * newInstance puts optional user data (as JSON) and a marker string in the arguments. When user
 * data is present, the form is prefilled either for an old client, with the password visible, or
 * for a social sign-up, with the password fields hidden. The chosen gender lives in a field set by
 * the dropdown, not in the dropdown's text.
 */
package com.allafen.alsuper.Modules.Login.View

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.allLowerCase
import com.allafen.alsuper.Common.Extension.capitalized
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.stringFormatChange
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Login.Presenter.AccountPresenter
import com.allafen.alsuper.Modules.Profile.View.DatepickerFragment
import com.allafen.alsuper.Network.Models.GenderModel
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Models.UsersRegistration
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

/**
 * Reads every view through requireView(), so its listeners must only fire while the fragment's
 * view exists.
 */
class RegisterFragment : BaseFragment() {

  /**
   * Read from the arguments on each access. It is null when there are no arguments or no marker.
   * It is compared with OLD_CLIENT to pick the old-client layout.
   */
  private val oldUser get() = arguments?.getString(ARG_OLD_USER)
  // A fragment the system recreates (rotation, process restore) has none of its own: it uses its host's.
  var presenter: AccountPresenter? = null
    get() = field ?: (activity as? LoginCordinatorActivity)?.presenter
  /**
   * Parses the JSON argument again on every access, so each read gets a new object. It is null
   * when no user data was passed, because Gson returns null for a null JSON string.
   */
  private val userInfoSocial: UserData? get() = Gson().fromJson(arguments?.getString(ARG_USER_DATA), UserData::class.java)
  /**
   * The gender choices, rebuilt by initSpinner. Their indexes match the adapter positions that the
   * item-click listener uses to look up the tag.
   */
  private val options = arrayListOf<GenderModel>()
  /**
   * The tag of the chosen gender option. It stays empty until the user picks one, and verifyData
   * treats a blank value as missing. getModel sends it unchanged.
   */
  private var gender = ""

  /**
   * Passes false for attachToRoot because the fragment manager adds the returned view to the
   * container itself.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_register, container, false)
  }

  /**
   * The spinner and listeners are set up before the prefill. Because of this order, the setText
   * calls in the prepare methods trigger the TextWatchers, which run verifyData and set the errors
   * and the button state for the prefilled values.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    enableBackPressedToolbar(requireView().findViewById(R.id.toolbar))
    initSpinner()
    initListeners()

    // Wraps the localized text in <u> tags so the legal links are drawn underlined. The same is
    // done for the privacy text below.
    requireView().findViewById<TextView>(R.id.terms_conditions_textview).text =  Html.fromHtml("<u>" + getString(R.string.terms_conditions_msj) + "</u>")
    requireView().findViewById<TextView>(R.id.privaci_textview).text = Html.fromHtml("<u>" + getString(R.string.privacy_msj) + "</u>")

    // Prefills only when user data was passed. The marker equal to OLD_CLIENT selects the
    // old-client layout, and any other value, including null, selects the social layout.
    userInfoSocial?.let {
      if(oldUser == OLD_CLIENT ){
        prepareViewOldClient()
      }else{
        prepareViewUserInfoSocial()
      }
    }
  }

  /**
   * Copies the names and the e-mail into the form. The same e-mail is also written into both
   * password fields, which are then hidden, so the equality check on the register button passes
   * for this flow.
   */
  private fun prepareViewUserInfoSocial() {
    requireView().findViewById<TextInputLayout>(R.id.first_name_til).editText?.setText(userInfoSocial?.name)
    requireView().findViewById<TextInputLayout>(R.id.last_name_til).editText?.setText(userInfoSocial?.lastName)
    requireView().findViewById<TextInputLayout>(R.id.email_til).editText?.setText(userInfoSocial?.email)
    requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.setText(userInfoSocial?.email)
    requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).editText?.setText(userInfoSocial?.email)
    requireView().findViewById<TextInputLayout>(R.id.password_til).isVisible(false)
    requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).isVisible(false)
    requireView().findViewById<MaterialButton>(R.id.register_mb).text = getString(R.string.continuee)
    requireView().findViewById<TextView>(R.id.title_tv_register).text = getString(R.string.title_tegister_social)
    requireView().findViewById<TextView>(R.id.sub_title_tv_register).text = getString(R.string.sub_title_tegister_social)
  }

  /**
   * Fills both password fields with the stored password and leaves them visible. Unlike the social
   * flow, the password must then pass the full password rules in verifyData.
   */
  private fun prepareViewOldClient() {
    requireView().findViewById<TextInputLayout>(R.id.first_name_til).editText?.setText(userInfoSocial?.name)
    requireView().findViewById<TextInputLayout>(R.id.last_name_til).editText?.setText(userInfoSocial?.lastName)
    requireView().findViewById<TextInputLayout>(R.id.email_til).editText?.setText(userInfoSocial?.email)
    requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.setText(userInfoSocial?.password)
    requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).editText?.setText(userInfoSocial?.password)
    requireView().findViewById<MaterialButton>(R.id.register_mb).text = getString(R.string.continuee)
    requireView().findViewById<TextView>(R.id.title_tv_register).text = getString(R.string.title_tegister_old_client)
    requireView().findViewById<TextView>(R.id.sub_title_tv_register).text = getString(R.string.sub_title_tegister_old_client)
  }

  /**
   * Builds the two gender options, binds them to the dropdown, and shows the current gender as
   * preselected text when its tag matches an option. On a fresh fragment gender is empty, so
   * nothing is preselected unless an option's tag is also empty.
   */
  private fun initSpinner() {
    var position = -1
    options.clear()
    options.add(GenderModel(GENDER_W, getString(R.string.woman)))
    options.add(GenderModel(GENDER_M, getString(R.string.man)))
    options.distinctBy { d -> d.description }
    // The adapter is null when the fragment has no context, and the dropdown then gets no items.
    val arrayAdapter: ArrayAdapter<GenderModel>? = context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, options) }
    requireView().findViewById<AutoCompleteTextView>(R.id.gender_spinner).setAdapter(arrayAdapter)
    // return@forEachIndexed only moves on to the next element. The position == -1 guard is what
    // keeps the first match. For example, if gender equals GENDER_M, position becomes 1.
    options.forEachIndexed { index, successModel ->
      if(position == -1 && successModel.tag == gender){
        position = index
        return@forEachIndexed
      }
    }

    if(position != -1 && position <= options.size){
      // Passes false as the filter flag so that setting the text does not filter the list or open
      // the dropdown.
      requireView().findViewById<AutoCompleteTextView>(R.id.gender_spinner).setText(
        (requireView().findViewById<AutoCompleteTextView>(R.id.gender_spinner).adapter.getItem(position)).toString(),
        false
      )
    }
    // When the gender field gains focus and no gender is chosen yet, the required-field error is
    // shown at once.
    requireView().findViewById<TextInputLayout>(R.id.gender_input).editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        verifyData(TypeInputReister.GENDER, requireView().findViewById(R.id.gender_input), getString(R.string.msj_input_required))
      }
    }

    // This position is the adapter position and shadows the outer one. It indexes options because
    // the adapter wraps that same list.
    requireView().findViewById<AutoCompleteTextView>(R.id.gender_spinner).setOnItemClickListener { _, _, position, _ ->
      gender = options[position].tag
      verifyData(TypeInputReister.GENDER, requireView().findViewById(R.id.gender_input), getString(R.string.msj_input_required))
    }
  }

  /**
   * Each text field gets a focus-loss handler and an after-text handler. Both pass verifyData the
   * field's own tag, its layout and the message to show if the check fails.
   */
  private fun initListeners() {
    //Email siempre en minúsculas
    requireView().findViewById<TextInputLayout>(R.id.email_til).allLowerCase()

    // When focus leaves the e-mail field: a valid address goes to verifyData, which clears the
    // error. Text that is present but invalid gets error_email set directly. An empty field gets
    // the required-field message through verifyData.
    requireView().findViewById<TextInputLayout>(R.id.email_til).editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        if (Validator.isEmailValid(requireView().findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString())) {
          verifyData(TypeInputReister.EMAIL, requireView().findViewById(R.id.email_til), getString(R.string.msj_input_required))
        } else {
          (requireView().findViewById<TextInputLayout>(R.id.email_til).editText?.text?.count() ?: 0).let {
            if (it > 0) {
              requireView().findViewById<TextInputLayout>(R.id.email_til)?.error = if ((Validator.isEmailValid(
                  requireView().findViewById<TextInputLayout>(
                    R.id.email_til
                  ).editText?.text.toString()
                ))
              ) "" else getString(R.string.error_email)
            } else {
              verifyData(TypeInputReister.EMAIL, requireView().findViewById(R.id.email_til), getString(R.string.msj_input_required))
            }
          }
        }
      }
    }

    // Repeats the focus-loss logic on every edit, so the e-mail error appears and clears as the
    // user types.
    requireView().findViewById<TextInputLayout>(R.id.email_til).editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        if (Validator.isEmailValid(requireView().findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString())) {
          verifyData(TypeInputReister.EMAIL, requireView().findViewById(R.id.email_til), getString(R.string.msj_input_required))
        } else {
          (requireView().findViewById<TextInputLayout>(R.id.email_til).editText?.text?.count() ?: 0).let {
            if (it > 0) {
              requireView().findViewById<TextInputLayout>(R.id.email_til)?.error = if ((Validator.isEmailValid(
                  requireView().findViewById<TextInputLayout>(
                    R.id.email_til
                  ).editText?.text.toString()
                ))
              ) "" else getString(R.string.error_email)
            } else {
              verifyData(TypeInputReister.EMAIL, requireView().findViewById(R.id.email_til), getString(R.string.msj_input_required))
            }
          }
        }
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // validarPasswordFull returns a result with isValid and a message. An invalid password shows
    // that message, and a valid one goes to verifyData to clear the error and update the button.
    // With no context the result is null and verifyData decides on its own.
    requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        val result = context?.let { Validator.validarPasswordFull(it, requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString()) }
        result?.let { validResult ->
          requireView().findViewById<TextInputLayout>(R.id.password_til)?.error = if (validResult.isValid) "" else validResult.message
          if (validResult.isValid) {
            verifyData(TypeInputReister.PASSWORD, requireView().findViewById(R.id.password_til), getString(R.string.msj_input_required))
          }
        } ?: run {
          verifyData(TypeInputReister.PASSWORD, requireView().findViewById(R.id.password_til), getString(R.string.msj_input_required))
        }
      }
    }

    // Runs the same password check after every edit.
    requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        val result = context?.let { Validator.validarPasswordFull(it, requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString()) }
        result?.let { validResult ->
          requireView().findViewById<TextInputLayout>(R.id.password_til)?.error = if (validResult.isValid) "" else validResult.message
          if (validResult.isValid) {
            verifyData(TypeInputReister.PASSWORD, requireView().findViewById(R.id.password_til), getString(R.string.msj_input_required))
          }
        } ?: run {
          verifyData(TypeInputReister.PASSWORD, requireView().findViewById(R.id.password_til), getString(R.string.msj_input_required))
        }
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // Checks the confirmation only against the password rules. Whether it equals the password is
    // checked only when the register button is clicked.
    requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        val result = context?.let {
          Validator.validarPasswordFull(it,
            requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).editText?.text.toString()
          )
        }
        result?.let { validResult ->
          requireView().findViewById<TextInputLayout>(R.id.confirm_password_til)?.error = if (validResult.isValid) "" else validResult.message
          if (validResult.isValid) {
            verifyData(TypeInputReister.CONFIRM_PASSWORD, requireView().findViewById(R.id.confirm_password_til), getString(R.string.msj_input_required))
          }
        } ?: run {
          verifyData(TypeInputReister.CONFIRM_PASSWORD, requireView().findViewById(R.id.confirm_password_til), getString(R.string.msj_input_required))
        }
      }
    }

    requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        val result = context?.let {
          Validator.validarPasswordFull(it,
            requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).editText?.text.toString()
          )
        }
        result?.let { validResult ->
          requireView().findViewById<TextInputLayout>(R.id.confirm_password_til)?.error = if (validResult.isValid) "" else validResult.message
          if (validResult.isValid) {
            verifyData(TypeInputReister.CONFIRM_PASSWORD, requireView().findViewById(R.id.confirm_password_til), getString(R.string.msj_input_required))
          }
        } ?: run {
          verifyData(TypeInputReister.CONFIRM_PASSWORD, requireView().findViewById(R.id.confirm_password_til), getString(R.string.msj_input_required))
        }
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // verifyData accepts the last name when it has at least one character, so blank spaces still
    // count.
    requireView().findViewById<TextInputLayout>(R.id.last_name_til).editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        verifyData(TypeInputReister.LAST_NAME, requireView().findViewById(R.id.last_name_til), getString(R.string.msj_input_required))
      }
    }

    requireView().findViewById<TextInputLayout>(R.id.last_name_til).editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        verifyData(TypeInputReister.LAST_NAME, requireView().findViewById(R.id.last_name_til), getString(R.string.msj_input_required))
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // The first name follows the same rule as the last name: any non-empty text passes.
    requireView().findViewById<TextInputLayout>(R.id.first_name_til).editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        verifyData(TypeInputReister.NAME, requireView().findViewById(R.id.first_name_til), getString(R.string.msj_input_required))
      }
    }

    requireView().findViewById<TextInputLayout>(R.id.first_name_til).editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        verifyData(TypeInputReister.NAME, requireView().findViewById(R.id.first_name_til), getString(R.string.msj_input_required))
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // verifyData runs right after the picker is opened, before any date is chosen, so an empty
    // date shows the required-field error. The watcher below clears it once onDateSelected writes
    // the text.
    requireView().findViewById<TextInputEditText>(R.id.date_et).setOnClickListener {
      showDatePickerDialog()
      verifyData(TypeInputReister.BIRTH_DATE, requireView().findViewById(R.id.date_input), getString(R.string.msj_input_required))
    }

    requireView().findViewById<TextInputLayout>(R.id.date_input).editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        verifyData(TypeInputReister.BIRTH_DATE, requireView().findViewById(R.id.date_input), getString(R.string.msj_input_required))
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // Picks the message by length. For example, 7 characters give cell_phone_invalid, while 0 or
    // 11 characters give the required-field message. verifyData accepts only exactly 10
    // characters, so a length of 10 clears the error.
    requireView().findViewById<TextInputLayout>(R.id.phone_number_til).editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        requireView().findViewById<TextInputLayout>(R.id.phone_number_til)?.editText?.text.toString().length.let {
          if(it in 1..9){
            verifyData(TypeInputReister.CELL_PHONE, requireView().findViewById(R.id.phone_number_til), getString(R.string.cell_phone_invalid))
          }else{
            verifyData(TypeInputReister.CELL_PHONE, requireView().findViewById(R.id.phone_number_til), getString(R.string.msj_input_required))
          }
        }
      }
    }

    // Runs the same length rule after every edit.
    requireView().findViewById<TextInputLayout>(R.id.phone_number_til).editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        requireView().findViewById<TextInputLayout>(R.id.phone_number_til)?.editText?.text.toString().length.let {
          if(it in 1..9){
            verifyData(TypeInputReister.CELL_PHONE, requireView().findViewById(R.id.phone_number_til), getString(R.string.cell_phone_invalid))
          }else{
            verifyData(TypeInputReister.CELL_PHONE, requireView().findViewById(R.id.phone_number_til), getString(R.string.msj_input_required))
          }
        }
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // Passes no tag or layout, so no field error changes. The call only recomputes whether the
    // register button is enabled. The terms checkbox below does the same.
    requireView().findViewById<MaterialCheckBox>(R.id.privaci_cb).setOnClickListener {
      verifyData(null, null, null)
    }

    // Opens the privacy page in whatever app handles ACTION_VIEW for the link.
    requireView().findViewById<TextView>(R.id.privaci_textview).setOnClickListener { goLegales("https://supermarket.example/nosotros/privacidad") }

    requireView().findViewById<MaterialCheckBox>(R.id.terms_conditions_cb).setOnClickListener {
      verifyData(null, null, null)
    }

    requireView().findViewById<TextView>(R.id.terms_conditions_textview).setOnClickListener { goLegales("https://supermarket.example/nosotros/terminos") }

    // Registers only when the two password texts are equal, sending the built model and the phone
    // text to the presenter. If there is no presenter, nothing happens. On a mismatch, both
    // password fields get the mismatch error and nothing is sent.
    requireView().findViewById<MaterialButton>(R.id.register_mb).setOnClickListener {
      if(requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString() == requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).editText?.text.toString()){
        presenter?.userRegistration(getModel(), requireView().findViewById<TextInputLayout>(R.id.phone_number_til)?.editText?.text.toString())
      } else {
        requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).error = getString(R.string.error_confitm_password)
        requireView().findViewById<TextInputLayout>(R.id.password_til).error = getString(R.string.error_confitm_password)
      }
    }

    requireView().findViewById<MaterialButton>(R.id.ivInfo).setOnClickListener {
      sheetHelper()
    }
  }

  /**
   * Reacts only to request code 52 and only when the first permission was granted. Every other
   * result is ignored.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    if (requestCode == 52) {
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        onCall()
      }
    }
  }

  /**
   * The picker reports its choice through the lambda. It is shown only while the fragment has an
   * activity.
   */
  private fun showDatePickerDialog() {
    val datePicker = DatepickerFragment({ day, month, year -> onDateSelected(day, month, year) })
    activity?.supportFragmentManager?.let {
      datePicker.show(it, "datePicker")
    }
  }

  /**
   * Adds one to the month, as for a zero-based month, and pads it to two digits. For example, day
   * 5, month 2, year 2000 gives "2000-03-05". That value is reformatted as dd/MMM/yyyy, and any
   * period in the abbreviated month name is removed.
   */
  private fun onDateSelected(day: Int, month: Int, year: Int) {
    val dateString = String.format("%d-%02d-%02d", year, month + 1, day)
    requireView().findViewById<TextInputEditText>(R.id.date_et).setText(DateExtension().stringFormatChange(dateString, "yyyy-MM-dd", "dd/MMM/yyyy").replace(".", EMPTY))
  }

  /**
   * Starts the system view intent for the given link. The chosen app shows the page outside this
   * fragment.
   */
  private fun goLegales(link: String) {
    val uri: Uri = Uri.parse(link)
    startActivity(Intent(Intent.ACTION_VIEW, uri))
  }

  /**
   * Builds the registration request from the current field values. The displayed date is converted
   * back from dd/MMM/yyyy to yyyy-MM-dd, and the names are capitalized. Each call also saves the
   * e-mail and password to the preferences, before the registration result is known.
   */
  private fun getModel() = UsersRegistration().apply {
    claims.dateBirth = DateExtension().stringFormatChange(requireView().findViewById<TextInputLayout>(R.id.date_input).editText?.text.toString(), "dd/MMM/yyyy", "yyyy-MM-dd")
    claims.gender = this@RegisterFragment.gender
    claims.password = requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString()
    claims.email = requireView().findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString()
    claims.lastname = requireView().findViewById<TextInputLayout>(R.id.last_name_til)?.editText?.text.toString().capitalized()
    claims.name = requireView().findViewById<TextInputLayout>(R.id.first_name_til)?.editText?.text.toString().capitalized()
    claims.cellphone = requireView().findViewById<TextInputLayout>(R.id.phone_number_til)?.editText?.text.toString()
    claims.type = TYPE_CLIENT
    AlsuperApplication.preferenceHelper?.putEmail(claims.email)
    AlsuperApplication.preferenceHelper?.putPasswordUser(claims.password)
  }

  /**
   * Computes every field check on each call. The tag selects which single check decides the error
   * on the given layout, and the button's enabled state uses the combined result of all the main
   * checks.
   */
  private fun verifyData(tag: TypeInputReister?, textInputLayout: TextInputLayout?, messageError: String?) {
    val password = context?.let {
      Validator.validarPasswordFull(
        it,
        requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString()
      )
    }
    val confirm_password = context?.let {
      Validator.validarPasswordFull(
        it,
        requireView().findViewById<TextInputLayout>(R.id.confirm_password_til).editText?.text.toString()
      )
    }

    // A social sign-up's hidden password fields hold the e-mail, so they don't block the form.
    val isValidPassword = (password?.isValid ?: false) || (userInfoSocial != null && oldUser != OLD_CLIENT)
    // Used only when the confirmation field itself is being checked.
    val isValidConfirmPassword = confirm_password?.isValid ?: false
    val isValidEmail = Validator.isEmailValid(requireView().findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString())
    val isValidLastName = (requireView().findViewById<TextInputLayout>(R.id.last_name_til)?.editText?.text.toString().count() > 0)
    val isValidFirstName = (requireView().findViewById<TextInputLayout>(R.id.first_name_til)?.editText?.text.toString().count() > 0)
    val isValidBirthDate = (requireView().findViewById<TextInputLayout>(R.id.date_input)?.editText?.text.toString().count() > 0)
    val isValidGender = !gender.isBlank()
    // The phone must have exactly 10 characters. For example, 9 or 11 both fail.
    val isValidCellPhone = (requireView().findViewById<TextInputLayout>(R.id.phone_number_til)?.editText?.text.toString().count() == 10)
    val isValidCbPrivacy = requireView().findViewById<MaterialCheckBox>(R.id.privaci_cb).isChecked
    val isValidCbTermsConditions = requireView().findViewById<MaterialCheckBox>(R.id.terms_conditions_cb).isChecked

    var canGoRegister = (isValidPassword && isValidEmail
            && isValidLastName && isValidFirstName && isValidCellPhone && isValidCbPrivacy && isValidCbTermsConditions
            && isValidBirthDate && isValidGender)

    // Each tag shows or clears the error based on its own field alone, so one invalid field never
    // puts an error on another.
    when (tag) {
      TypeInputReister.CELL_PHONE -> {
        canGoRegister = isValidCellPhone
      }
      TypeInputReister.BIRTH_DATE -> {
        canGoRegister = isValidBirthDate
      }
      TypeInputReister.GENDER -> {
        canGoRegister = isValidGender
      }
      TypeInputReister.NAME -> {
        canGoRegister = isValidFirstName
      }
      TypeInputReister.LAST_NAME -> {
        canGoRegister = isValidLastName
      }
      TypeInputReister.EMAIL -> {
        canGoRegister = isValidEmail
      }
      TypeInputReister.PASSWORD -> {
        canGoRegister = isValidPassword
      }
      TypeInputReister.CONFIRM_PASSWORD -> {
        canGoRegister = isValidConfirmPassword
      }
      else -> {
        canGoRegister = (isValidPassword && isValidEmail
            && isValidLastName && isValidFirstName && isValidCellPhone && isValidCbPrivacy && isValidCbTermsConditions
            && isValidBirthDate && isValidGender)
      }

    }
    // Clears the field's error when its check passed. Otherwise it shows the message the caller
    // chose, for example cell_phone_invalid for a short phone number.
    textInputLayout?.error = if (canGoRegister) EMPTY else messageError

    // Leaves out the confirmation's own rule check, because its equality with the password is
    // enforced by the register button's click handler.
    val validForm = (isValidPassword && isValidEmail
            && isValidLastName && isValidFirstName && isValidCellPhone && isValidCbPrivacy && isValidCbTermsConditions
            && isValidBirthDate && isValidGender)

    // Recomputed on every verifyData call, so the button follows the latest state of every field
    // and both checkboxes.
    requireView().findViewById<MaterialButton>(R.id.register_mb).isEnabled = validForm
  }

  companion object {
    private const val ARG_OLD_USER = "arg_old_user"
    private const val ARG_USER_DATA = "arg_user_data"

    /**
     * The presenter is set only on the instance field. After the system recreates the fragment,
     * the presenter getter falls back to the host activity's presenter. A null userData stores a
     * null string, so userInfoSocial reads back as null and no prefill happens.
     */
    fun newInstance(presenter: AccountPresenter, userData: UserData?, message: String): RegisterFragment {
      // The social data and the message are kept in the arguments bundle, which the system gives
      // back to a fragment it recreates.
      val args = Bundle()
      val fragment = RegisterFragment()
      fragment.arguments = args
      fragment.presenter = presenter
      args.putString(ARG_USER_DATA, userData?.let { Gson().toJson(it) })
      // The message is stored as the marker that onViewCreated compares with OLD_CLIENT.
      args.putString(ARG_OLD_USER, message)
      return fragment
    }
  }
}

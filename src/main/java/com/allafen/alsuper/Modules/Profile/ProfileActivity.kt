/*
 * Shows the signed-in user's profile: avatar, name, last name, gender, birth date, phone and the
 * stored password. The user can edit and save it through ProfilePresenter, change the password,
 * start a phone change or delete the account. onCreate attaches the listeners once. onResume
 * reloads the fields from getUserData(), fills the gender dropdown and locks the form, so editing
 * starts from the edit menu item, which unlocks the inputs and hides itself. Save, password change
 * and account deletion each show a loader before calling the presenter. Both profileResponse
 * overloads hide it again; after a profile update the first one writes the returned values into
 * the form and the cached user data and locks the form.
 */
package com.allafen.alsuper.Modules.Profile

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.offButtonEnabled
import com.allafen.alsuper.Common.Extension.offInputLayoutEnabled
import com.allafen.alsuper.Common.Extension.onButtonEnabled
import com.allafen.alsuper.Common.Extension.onInputLayoutEnabled
import com.allafen.alsuper.Common.Extension.stringFormatChange
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Profile.Factory.AvatarFactory
import com.allafen.alsuper.Modules.Profile.Presenter.ProfilePresenter
import com.allafen.alsuper.Modules.Profile.View.DatepickerFragment
import com.allafen.alsuper.Modules.Profile.View.DialogChangePasswordFragment
import com.allafen.alsuper.Modules.Profile.View.DialogPasswordFragment
import com.allafen.alsuper.Network.Models.GenderModel
import com.allafen.alsuper.Network.Models.Legal.LegalResponse
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Models.ProfileModel
import com.allafen.alsuper.Network.Models.UpadatePassword
import com.allafen.alsuper.Network.Models.UpdateDataUser
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * ProfileInterface declares the two profileResponse overloads and legalResponse overridden at the
 * end of the class.
 */
class ProfileActivity: BaseActivity(),
    ProfileInterface,
    AlSuperConstants {

    /**
     * Holds the edit menu item after it is tapped and hidden, so disabledView can show it again;
     * stays null until the first tap, and disabledView then skips it.
     */
    private var itemAux: MenuItem? = null
    /**
     * Built with this activity as its argument; every network action on this screen goes through
     * it with tokenAlsuper.
     */
    private var presenter: ProfilePresenter = ProfilePresenter(this@ProfileActivity)
    /**
     * Tag of the chosen gender, loaded from the profile in prepareView, replaced by a dropdown tap
     * and sent by getModelDataUser, where a null becomes the text "null" through toString().
     */
    private var gender: String? = ""
    /**
     * Birth date as stored in the profile, in yyyy-MM-dd form; the form shows it as dd/MMM/yyyy.
     */
    private var dateBirth: String? = ""
    /**
     * Backs the gender dropdown; a tapped row's position indexes into this list to get its tag.
     */
    private val options = ArrayList<GenderModel>()


    /**
     * Listeners are attached only here, while field values load in onResume, so each return to the
     * screen reloads values without stacking extra text watchers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        initToolbar(resources.getString(R.string.profile))
        enableBack()
        goToolbarHome()
        initListeners()
    }

    /**
     * prepareView must run before initSpinner because it sets gender, which initSpinner uses to
     * preselect a row; disabledView then locks the form and shows the edit item again.
     */
    override fun onResume() {
        super.onResume()
        // Lifts the FLAG_SECURE that onPause sets, while the screen is in the foreground.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        prepareView()
        initSpinner()
        disabledView()
    }

    override fun onPause() {
        super.onPause()
        // Hide the screen contents while the activity is in the background
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Only the edit action of the shared menu stays visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.crud_menu, menu)
        menu?.findItem(R.id.menu_add)?.isVisible = false
        menu?.findItem(R.id.menu_delete)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Hides the edit item and keeps it for disabledView. Save starts enabled only if both
            // name fields already pass Validator.isValidLastName; for example, an empty last name
            // leaves it disabled until a text watcher re-checks.
            R.id.menu_edit -> {
                item.isVisible = false
                itemAux = item
                enabledView()
                val isValidName = Validator.isValidLastName(
                    findViewById<TextInputLayout>(R.id.name_et).editText?.text.toString()
                )
                val isValidLastName = Validator.isValidLastName(
                    findViewById<TextInputLayout>(R.id.last_name_et).editText?.text.toString()
                )
                findViewById<MaterialButton>(R.id.save_profile_bt).apply {
                    isEnabled = isValidName && isValidLastName
                }
                return true
            }
            // This item is hidden in onCreateOptionsMenu; the event is consumed with no action.
            R.id.menu_delete -> {
                return true
            }
        }
        // Other ids go to the superclass.
        return super.onOptionsItemSelected(item)

    }

    private fun initListeners() {
        // Read once, so the phone button below compares against the cellphone as it was at
        // onCreate, not as later reloaded.
        val profile = getUserData()
        findViewById<TextInputEditText>(R.id.date_et).apply {
            setOnClickListener {
                showDatePickerDialog()
            }
        }

        // The button works as a two-step control keyed on its label. The first tap enables the
        // phone field and relabels the button to validate. The next tap shows a snackbar if the
        // typed number equals the stored one; otherwise it opens UpdatePhoneActivity with the
        // typed number under CELL_PHONE and the user id under USER_ID.
        findViewById<MaterialButton>(R.id.telefono_change_btn).apply {
            setOnClickListener {
                this@ProfileActivity.findViewById<TextInputLayout>(R.id.telefono_et).isEnabled = true
                if (this.text == getString(R.string.cambiar_telefono)) {
                    this.text =  getString(R.string.validate_phone)
                }else if(this.text ==  getString(R.string.validate_phone)){
                    // With a null profile the left side is null and never equals the typed text,
                    // so the else branch runs with a null USER_ID.
                    if(profile?.cellphone == this@ProfileActivity.findViewById<TextInputLayout>(R.id.telefono_et).editText?.text.toString()){
                        val rootView: View = getWindow().getDecorView().getRootView()
                        val message: String = getString(R.string.msj_phone_validated)
                        showMessageSnackBar(rootView, message)
                    }else{
                        val userId = profile?.userId
                        val intent = Intent(this@ProfileActivity, UpdatePhoneActivity::class.java)
                        intent.putExtra(CELL_PHONE, this@ProfileActivity.findViewById<TextInputLayout>(R.id.telefono_et).editText?.text.toString())
                        intent.putExtra(USER_ID, userId)
                        startActivity(intent)
                    }
                }
            }



        }

        findViewById<MaterialButton>(R.id.pass_btn).apply {
            setOnClickListener {
                showPasswordDialog()
            }
        }

        // The loader shown here is hidden by whichever profileResponse overload the update
        // produces.
        findViewById<MaterialButton>(R.id.save_profile_bt).apply {
            setOnClickListener {
                showLoader()
                presenter.updateProfile(tokenAlsuper, getModelDataUser())
            }
        }

        // All four watchers call fieldsComplete with their own input type, layout and error text.
        // Each call re-checks all four fields, so the save button follows the validity of the
        // whole form.
        findViewById<TextInputLayout>(R.id.name_et).editText?.addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                fieldsComplete(TypeInput.NAME, findViewById<TextInputLayout>(R.id.name_et), getString(R.string.msj_input_required))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })

        findViewById<TextInputLayout>(R.id.last_name_et).editText?.addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                fieldsComplete(TypeInput.LASTNAME, findViewById<TextInputLayout>(R.id.last_name_et), getString(R.string.msj_input_required))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })

        findViewById<TextInputLayout>(R.id.telefono_et).editText?.addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                fieldsComplete(TypeInput.PHONE, findViewById<TextInputLayout>(R.id.telefono_et), getString(R.string.error_phone))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })

        findViewById<TextInputLayout>(R.id.password_et).editText?.addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                fieldsComplete(TypeInput.PASSWORD, findViewById<TextInputLayout>(R.id.password_et), getString(R.string.error_password))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })

        // The avatar is chosen in AvatarActivity; prepareView shows the result when this screen
        // resumes.
        findViewById<ImageView>(R.id.avatar_iv).setOnClickListener {
            startActivity(Intent(this@ProfileActivity, AvatarActivity::class.java))
        }

        // Passes isError false, so the dialog's accept button requests deletion.
        findViewById<MaterialButton>(R.id.account_delete_btn).setOnClickListener {
            val titleDailog = getString(R.string.warning)
            val messageDialog  = getString(R.string.acoount_delete_message)
            dialogAccountDelete(titleDailog, messageDialog, false)
        }



    }

    /**
     * With isError true both buttons only close the dialog; with false buttonAccept, relabelled
     * with the accept string, closes it and requests account deletion.
     */
    fun dialogAccountDelete( titelDesc: String, messageDesc: String,  isError: Boolean){
        // Cancelable, so back or an outside tap also closes it without deleting.
        val dialog = MaterialDialog(this).customView(R.layout.dialog_fragment_delete).cornerRadius(15f)
        dialog?.cancelable(true)
        val buttonCancel = dialog?.findViewById<MaterialButton>(R.id.cancel_btn)
        val buttonAccept = dialog?.findViewById<MaterialButton>(R.id.acept_btn)
        val title = dialog?.findViewById<TextView>(R.id.title_dialog_tv)
        val descriptionDailog = dialog?.findViewById<TextView>(R.id.message_dialog_tv)
        title?.text  = titelDesc
        descriptionDailog?.text = messageDesc
        buttonAccept!!.setText(getString(R.string.accept))
        buttonCancel?.setOnClickListener {
            dialog.dismiss()
        }


        buttonAccept?.setOnClickListener {
          if(isError){
              dialog.dismiss()
          }else{
              dialog.dismiss()
              showLoader()
              // profileResponse(String) handles the result: FAIL_DETELETE_ACCOUNT reopens this
              // dialog with isError true, and SUCCES_ACCOUNT_DELETE calls logOut().
              presenter.accountDelete(tokenAlsuper)
          }
        }
        dialog?.show()
    }

    /**
     * Adds both genders on every resume. distinctBy on description keeps one adapter row per
     * label, so after three resumes options holds six entries but the adapter only two.
     */
    private fun initSpinner() {
        options.add(GenderModel(GENDER_W, getString(R.string.woman)))
        options.add(GenderModel(GENDER_M, getString(R.string.man)))

        val uniqueOptions = options.distinctBy { it.description }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, uniqueOptions)
        findViewById<AutoCompleteTextView>(R.id.gender_spinner).setAdapter(adapter)
        // indexOfFirst returns a match from the first pair, so the position matches the adapter
        // row. A gender that matches neither tag, such as empty or null, gives -1 and leaves the
        // field text as it was.
        var pos = options.indexOfFirst { it.tag == gender }
        if (pos != -1 && pos <= options.size) {
            findViewById<AutoCompleteTextView>(R.id.gender_spinner).setText(findViewById<AutoCompleteTextView>(R.id.gender_spinner).adapter.getItem(pos).toString(), false)
        }
        // Adapter position p2 is 0 or 1, so it indexes the first pair of options.
        findViewById<AutoCompleteTextView>(R.id.gender_spinner).setOnItemClickListener { _: AdapterView<*>, _: View?, p2: Int, p3: Long ->
            gender = options[p2].tag
        }

    }

    /**
     * The picker's callback passes day, month and year to onDateSelected.
     */
    private fun showDatePickerDialog() {
        val newFragment = DatepickerFragment { day, month, year -> onDateSelected(day, month, year) }
        newFragment.show(supportFragmentManager, "datePicker")
    }

    /**
     * Password change takes two dialogs: DialogPasswordFragment's callback opens
     * DialogChangePasswordFragment through onNextDialog, and that dialog's callback hands the new
     * password to onChangePassword.
     */
    private fun showPasswordDialog() {
        val newFragment = DialogPasswordFragment { onNextDialog() }
        newFragment.show(supportFragmentManager, "passDialog")
    }

    private fun showChanguePasswordDialog() {
        val newFragment = DialogChangePasswordFragment  { newPassword -> onChangePassword(newPassword) }
        newFragment.show(supportFragmentManager, "changePassDialog")
    }

    private fun onNextDialog() {
        showChanguePasswordDialog()
    }

    private fun onChangePassword(newPassword: String) {
        showLoader()
        presenter.changePassword(tokenAlsuper, getDataUpdatePassWord(newPassword))
    }

    /**
     * Only new_password is set; other fields keep UpadatePassword's defaults.
     */
    private fun getDataUpdatePassWord(newPassword: String): UpadatePassword {
        val passModel  = UpadatePassword()
        passModel.new_password = newPassword
        return passModel
    }

    /**
     * month + 1 turns the picker's zero-based month into a calendar month: day 5, month 2, year
     * 1990 gives "1990-03-05". That text is then converted to the dd/MMM/yyyy pattern, and every
     * '.' is removed, so a month abbreviation written with a period shows without it.
     */
    private fun onDateSelected(day: Int, month: Int, year: Int) {
        val myCalendar: String = String.format("%d-%02d-%02d", year, month + 1, day)
        val currentDate =
            DateExtension().stringFormatChange(myCalendar, "yyyy-MM-dd", "dd/MMM/yyyy")
        findViewById<TextInputEditText>(R.id.date_et).setText(currentDate.replace(".", EMPTY))
    }

    /**
     * Fills the header and form from getUserData(). A null profile turns the avatar key into
     * "null" through toString(), and any '-' in the key becomes '_' before the AvatarFactory
     * lookup.
     */
    private fun prepareView() {
        val profile = getUserData()
        val avatar = AvatarFactory().getAvatar(profile?.avatar.toString().replace("-", "_"))
        gender = profile?.gender
        dateBirth = profile?.dateBirth
        findViewById<ImageView>(R.id.avatar_iv).apply { setImageResource(avatar.avatarId) }
        findViewById<TextView>(R.id.user_name_tv).apply { text = "${profile?.name} ${profile?.lastName}" }
        findViewById<TextView>(R.id.email_tv).apply {  text = profile?.email  }
        // Name, last name and phone are written only when not empty, not blank and not the text
        // "null"; otherwise the field keeps whatever text it had.
        if (profile?.name?.isNotEmpty() == true && profile.name?.isNotBlank() == true && profile.name != "null")
            findViewById<TextInputLayout>(R.id.name_et).editText?.setText(profile.name)
        if (profile?.lastName?.isNotEmpty() == true && profile.lastName?.isNotBlank() == true && profile.lastName != "null")
            findViewById<TextInputLayout>(R.id.last_name_et).editText?.setText(profile.lastName)
        // The password field shows the password held by preferenceHelper.
        findViewById<TextInputLayout>(R.id.password_et).editText?.setText(AlsuperApplication.preferenceHelper?.getPassword())
        if (profile?.cellphone?.isNotEmpty() == true && profile.cellphone?.isNotBlank() == true && profile.cellphone != STR_NULL)
            findViewById<TextInputLayout>(R.id.telefono_et).editText?.setText(profile.cellphone)
        // The birth date is shown only when present and equal to neither STR_NULL nor, ignoring
        // case, STR_NULL_CLAM.
        if (dateBirth?.isNotEmpty() == true && dateBirth?.isNotBlank() == true && dateBirth != STR_NULL) {
            if (dateBirth?.uppercase(Locale.getDefault()) != STR_NULL_CLAM.uppercase(Locale.getDefault())) {
                findViewById<TextInputEditText>(R.id.date_et).setText(DateExtension().stringFormatChange(dateBirth!!, "yyyy-MM-dd", "dd/MMM/yyyy").replace(".", EMPTY))
            }
        }
    }

    /**
     * Unlocks the editable inputs and the phone and password buttons. The phone field itself stays
     * disabled until the phone button is tapped, and save stays as the validation left it.
     */
    private fun enabledView() {
        findViewById<TextInputLayout>(R.id.name_et).apply { onInputLayoutEnabled() }
        findViewById<TextInputLayout>(R.id.last_name_et).apply { onInputLayoutEnabled() }
        findViewById<TextInputLayout>(R.id.gender_input).apply { onInputLayoutEnabled() }
        findViewById<TextInputLayout>(R.id.date_input).apply { onInputLayoutEnabled() }
        findViewById<MaterialButton>(R.id.telefono_change_btn).apply {onButtonEnabled()}
        findViewById<MaterialButton>(R.id.pass_btn).apply { onButtonEnabled() }
    }

    /**
     * Locks the form again and disables save, so no edit mode survives a resume or a successful
     * update.
     */
    private fun disabledView() {
        findViewById<TextInputLayout>(R.id.name_et).apply { offInputLayoutEnabled() }
        findViewById<TextInputLayout>(R.id.last_name_et).apply { offInputLayoutEnabled() }
        findViewById<TextInputLayout>(R.id.gender_input).apply { offInputLayoutEnabled() }
        findViewById<TextInputLayout>(R.id.date_input).apply { offInputLayoutEnabled() }
        findViewById<MaterialButton>(R.id.telefono_change_btn).apply {offButtonEnabled()}
        findViewById<MaterialButton>(R.id.pass_btn).apply { offButtonEnabled() }
        findViewById<MaterialButton>(R.id.save_profile_bt).apply {
            isEnabled = false
        }
        itemAux?.isVisible = true
        findViewById<TextInputLayout>(R.id.telefono_et).isEnabled = false
    }

    /**
     * Builds the update request from the form. The birth date is converted back from dd/MMM/yyyy
     * to yyyy-MM-dd only when Validator.isNotEmpy accepts date_input; otherwise claims.dateBirth
     * keeps its default. Names are trimmed before sending.
     */
    private fun getModelDataUser(): UpdateDataUser {
        val updateDataUser = UpdateDataUser()
        if (Validator.isNotEmpy(findViewById<TextInputLayout>(R.id.date_input), EMPTY))
            updateDataUser.claims.dateBirth = DateExtension().stringFormatChange(findViewById<TextInputLayout>(R.id.date_input).editText?.text.toString(), "dd/MMM/yyyy", "yyyy-MM-dd")
        updateDataUser.claims.gender = gender.toString()
        updateDataUser.claims.name = findViewById<TextInputLayout>(R.id.name_et).editText?.text.toString().trim()
        updateDataUser.claims.lastname = findViewById<TextInputLayout>(R.id.last_name_et).editText?.text.toString().trim()
        return updateDataUser
    }

    /**
     * Sets an error only on the layout that changed: EMPTY when its own check passes, the given
     * message when it fails. Save is enabled only when all four checks pass; valid names and phone
     * with a password that fails isValidPassword keep it disabled even if the password field was
     * never touched.
     */
    private fun fieldsComplete(tag: TypeInput, textInputLayout: TextInputLayout, message: String) {
        val isValidName = Validator.isValidLastName(findViewById<TextInputLayout>(R.id.name_et).editText?.text.toString())
        val isValidLastName = Validator.isValidLastName(findViewById<TextInputLayout>(R.id.last_name_et).editText?.text.toString())
        val isValidPhoneNumber = Validator.isPhoneValid(findViewById<TextInputLayout>(R.id.telefono_et).editText?.text.toString())
        val isValidPassword = Validator.isValidPassword(findViewById<TextInputLayout>(R.id.password_et).editText?.text.toString())
        textInputLayout.error =  when(tag){
            TypeInput.NAME -> if (isValidName) EMPTY else message
            TypeInput.LASTNAME -> if (isValidLastName) EMPTY else message
            TypeInput.PHONE -> if (isValidPhoneNumber) EMPTY else message
            TypeInput.PASSWORD -> if (isValidPassword) EMPTY else message
        }

        findViewById<MaterialButton>(R.id.save_profile_bt).isEnabled = isValidName && isValidLastName && isValidPhoneNumber && isValidPassword
    }

    /**
     * Success callback for the profile update. Each returned field is picked by name: a missing
     * field stays EMPTY, and a repeated field keeps the last value. The values go into the header,
     * the form, the dropdown and the cached user data; then the form is locked, the loader hidden
     * and a success snackbar shown.
     */
    override fun profileResponse(profileModel: ArrayList<ProfileModel>) {
        var dateBirth: String? = EMPTY
        var gender: String? = EMPTY
        var lastName: String? = EMPTY
        var name: String? = EMPTY
        for (i in profileModel) {
            when (i.field) {
                DATE_BIRTH -> dateBirth = i.value
                GENDER -> gender = i.value
                LAST_NAME -> lastName = i.value
                NAME -> name = i.value
            }
        }
        findViewById<TextView>(R.id.user_name_tv).apply { text = "$name $lastName"}
        findViewById<TextInputLayout>(R.id.name_et).editText?.setText(name)
        findViewById<TextInputLayout>(R.id.last_name_et).editText?.setText(lastName)

        // The date field is rewritten only when a usable date came back, using the same conversion
        // as prepareView.
        if (dateBirth?.isNotEmpty() == true &&
            dateBirth.isNotBlank() &&
            dateBirth != STR_NULL
        ) {
            findViewById<TextInputEditText>(R.id.date_et).setText(DateExtension().stringFormatChange(dateBirth, "yyyy-MM-dd", "dd/MMM/yyyy").replace(".", EMPTY))
        }

        // Same tag-to-row mapping as initSpinner; an unknown tag leaves the dropdown text
        // unchanged.
        val pos = options.indexOfFirst { it.tag == gender }
        if (pos != -1 && pos <= options.size) {
            findViewById<AutoCompleteTextView>(R.id.gender_spinner).setText(findViewById<AutoCompleteTextView>(R.id.gender_spinner).adapter.getItem(pos).toString(), false)
        }
        // Stores the edited copy from updateUser, which is null when there is no user data.
        updateUserData(updateUser(dateBirth, gender, lastName, name))
        disabledView()
        dismisLoader()
        val rootView: View = getWindow().getDecorView().getRootView()
        val  message:  String = getString(R.string.message_update_success)
        showMessageSnackBar(rootView, message)
    }

    /**
     * Applies the four values, and the display name built from the name and last name, to
     * getUserData()'s result and returns it; null when there is no user data.
     */
    private fun updateUser(dateBirth: String?, gender: String?, lastName: String?, name: String?): UserData? {
        return getUserData().apply {
            this?.dateBirth = dateBirth
            this?.gender = gender
            this?.lastName = lastName
            this?.name = name
            this?.displayName = "$name $lastName"
        }
    }

    /**
     * Maps each presenter message to a snackbar, the failure dialog or logout. A message that
     * matches none of them shows nothing, but the loader is still hidden after the when.
     */
    override fun profileResponse(message: String) {
        when (message) {
            UNAUTHORIZED -> {
                val rootView = window.decorView.rootView
                val messageAux = getString(R.string.msj_token_expired)
                showMessageSnackBar(rootView, messageAux)
            }
            failRequestMessage -> {
                val rootView = window.decorView.rootView
                val messageAux = getString(R.string.msj_fail_request)
                showMessageSnackBar(rootView, messageAux)
            }
            failRequestAtuhFirebase -> {
                val rootView = window.decorView.rootView
                val messageAux = getString(R.string.message_fail_auth_firebase)
                showMessageSnackBar(rootView, messageAux)
            }
            failPasswordUpdate -> {
                val rootView = window.decorView.rootView
                val messageAux = getString(R.string.message_fail_password_update)
                showMessageSnackBar(rootView, messageAux)
            }
            failRequestAtuhFirebase -> {
                val rootView = window.decorView.rootView
                val messageAux = getString(R.string.error_auth_firebase)
                showMessageSnackBar(rootView, messageAux)
            }
            failPasswordUpdate -> {
                val rootView = window.decorView.rootView
                val messageAux = getString(R.string.error_password_update)
                showMessageSnackBar(rootView, messageAux)
            }
            PASWORD_UPDATE -> {
                val rootView = window.decorView.rootView
                val messageAux = getString(R.string.success_password_update)
                showMessageSnackBar(rootView, messageAux)
            }
            PASWORD_UPDATE -> {
                val rootView = window.decorView.rootView
                val messageAux = getString(R.string.message_success_password_update)
                showMessageSnackBar(rootView, messageAux)
            }
            FAIL_DETELETE_ACCOUNT  -> {
                val titleDailog = getString(R.string.warning)
                val messageDialog  = getString(R.string.acoount_fail_delete_message)
                dialogAccountDelete(titleDailog, messageDialog, true)
            }
            // A successful deletion signs the user out through logOut().
            SUCCES_ACCOUNT_DELETE  -> logOut()
        }
        dismisLoader()
    }

    /**
     * This screen ignores legal responses.
     */
    override fun legalResponse(legal: LegalResponse) {}
}

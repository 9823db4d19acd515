/*
 * Registration screen for a new client account. Text watchers on the email, password, name,
 * last-name and phone fields, plus clicks on the two consent checkboxes, all lead to verifyData,
 * which enables the register button only when every input passes. The email and password fields
 * also show inline error text from Validator. Tapping register builds a UsersRegistration from the
 * current field text, saving email and password to preferences on the way, and hands it to
 * InvitedPresenter together with the phone. finishRegisterActvity then opens VerifyPhoneActivity
 * and closes this screen.
 */
package com.allafen.alsuper.Modules.Invited

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Invited.Presenter.InvitedPresenter
import com.allafen.alsuper.Network.Models.UsersRegistration
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout

class RegisterActivity : BaseActivity() {

    /**
     * Created together with the activity and kept for its whole life; the social sign-in cards and
     * the register button hand their work to it.
     */
    private val presenter = InvitedPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_register)
        initToolbar(EMPTY)
        enableBack()
        // Listeners must be attached after setContentView, because every findViewById inside them
        // needs the inflated layout.
        initListeners()
    }

    private fun initListeners() {
        findViewById<MaterialCardView>(R.id.sing_in_facebook).setOnClickListener {
            presenter.facebookLogIn()
        }
        findViewById<MaterialCardView>(R.id.sing_in_google).setOnClickListener {
            presenter.googleLogIn()
        }
        findViewById<TextInputLayout>(R.id.email_til).editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The error message is recomputed on every edit, so it appears as soon as the text
            // turns invalid and is replaced once it becomes valid again. The button state is then
            // refreshed from all fields, not only this one.
            override fun afterTextChanged(s: Editable?) {
                if (!Validator.isEmailValid(findViewById<TextInputLayout>(R.id.email_til).editText?.text.toString()))
                    findViewById<TextInputLayout>(R.id.email_til).error =
                        getString(R.string.error_email)
                else
                    findViewById<TextInputLayout>(R.id.email_til).error = ""
                verifyData()
            }
        })


        findViewById<TextInputLayout>(R.id.password_til).editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Same pattern as the email field: the inline error follows Validator.isValidPassword
            // on each change.
            override fun afterTextChanged(s: Editable?) {
                if (!Validator.isValidPassword(findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString()))
                    findViewById<TextInputLayout>(R.id.password_til).error =
                        getString(R.string.error_password)
                else
                    findViewById<TextInputLayout>(R.id.password_til).error = ""
                verifyData()
            }
        })

        findViewById<TextInputLayout>(R.id.last_name_til).editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The name and phone fields show no inline error; their edits only refresh the button
            // state.
            override fun afterTextChanged(s: Editable?) {
                verifyData()
            }
        })

        findViewById<TextInputLayout>(R.id.first_name_til).editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                verifyData()
            }
        })

        findViewById<TextInputLayout>(R.id.phone_number_til).editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                verifyData()
            }
        })

        // These are click listeners, not checked-change listeners, so only a user tap re-evaluates
        // the button.
        findViewById<MaterialCheckBox>(R.id.privaci_cb).setOnClickListener {
            verifyData()
        }
        findViewById<MaterialCheckBox>(R.id.terms_conditions_cb).setOnClickListener {
            verifyData()
        }

        // The fields are read at click time. The phone text goes to the presenter separately as
        // well as inside the model.
        findViewById<MaterialButton>(R.id.register_mb).setOnClickListener{
            presenter.userRegistration(getModel(),findViewById<TextInputLayout>(R.id.phone_number_til).editText?.text.toString())
        }
    }

    /**
     * Besides building the request, this writes the email and password to preferences.
     * RegisterSuccessActivity reads them back to log in, so both screens must use the same keys.
     * If preferenceHelper is null, nothing is saved.
     */
    private fun getModel(): UsersRegistration {
        val model = UsersRegistration()
        model.claims.password = findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString()
        model.claims.email = findViewById<TextInputLayout>(R.id.email_til).editText?.text.toString()
        model.claims.lastname = findViewById<TextInputLayout>(R.id.last_name_til).editText?.text.toString()
        model.claims.name = findViewById<TextInputLayout>(R.id.first_name_til).editText?.text.toString()
        model.claims.cellphone = findViewById<TextInputLayout>(R.id.phone_number_til).editText?.text.toString()
        model.claims.type = TYPE_CLIENT
        AlsuperApplication.preferenceHelper?.putEmail(model.claims.email)
        AlsuperApplication.preferenceHelper?.putPasswordUser(model.claims.password)

        return model
    }

    /**
     * Rechecks every input straight from the views on each change, so no validation state is kept
     * between calls. Until the first change, the button keeps whatever state the layout gives it.
     */
    private fun verifyData() {
        val isValidPassword =
            Validator.isValidPassword(findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString())

        val emailValid = Validator.isEmailValid(
            findViewById<TextInputLayout>(R.id.email_til).editText?.text.toString())

        val validLastName = findViewById<TextInputLayout>(R.id.last_name_til).editText?.text.toString().isNotEmpty()

        val validName = findViewById<TextInputLayout>(R.id.first_name_til).editText?.text.toString().isNotEmpty()

        // The phone check counts characters, not digits, so any ten characters pass; a
        // nine-character entry disables the button.
        val validPhoneNumber = findViewById<TextInputLayout>(R.id.phone_number_til).editText?.text.toString().length == 10

        val privaciCb = findViewById<MaterialCheckBox>(R.id.privaci_cb).isChecked

        val termsCb = findViewById<MaterialCheckBox>(R.id.terms_conditions_cb).isChecked
        // The double negation equals the AND of all seven flags. For example, an unticked terms
        // box alone is enough to disable registration.
        findViewById<MaterialButton>(R.id.register_mb).isEnabled = !(!isValidPassword || !emailValid || !validLastName
                || !validName || !validPhoneNumber || !privaciCb || !termsCb)

    }

    /**
     * Public, unlike the other helpers here. It passes the phone and user id as extras under
     * CELL_PHONE and USER_ID. The finish call removes this screen from the back stack, so Back
     * from verification does not return to it.
     */
    fun finishRegisterActvity(cellPhone:String, userId: String) {
        val intent = Intent(this, VerifyPhoneActivity::class.java)
        intent.putExtra(CELL_PHONE, cellPhone)
        intent.putExtra(USER_ID, userId)
        startActivity(intent)
        finish()
    }

}

/*
 * Sets a new password from a reset link, using the code and email read from the intent extras. Two
 * watched fields are checked with Validator on each edit, and the button is enabled only while
 * both pass. A click checks that the two texts match, shows the loader and calls
 * presenter.sendPassword. onSuccess and onFailure, from PasswordInterface, dismiss that loader and
 * show the result.
 */
package com.allafen.alsuper.Modules.Login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Login.Presenter.AccountPresenter
import com.allafen.alsuper.Network.Models.ResetPasswordModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class PasswordActivity: BaseActivity(), PasswordInterface, AlSuperConstants {

    /**
     * Built with this activity, which implements PasswordInterface.
     */
    private var presenter = AccountPresenter(this)

    /**
     * Missing extras leave code and email as EMPTY, and they are still sent.
     */
    private var code = EMPTY
    private var email = EMPTY
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_password)
        code = intent.getStringExtra(CODE_LINK) ?: EMPTY
        email = intent.getStringExtra(EMAIL_LINK) ?: EMPTY

        initToolbar(EMPTY)
        enableBack()
        initListeners()
    }

    private fun initListeners() {

        // Each watcher sets only its own field's error but recomputes the button from both fields,
        // so typing in either one updates it.
        findViewById<TextInputLayout>(R.id.password_til).editText?.addTextChangedListener(object:
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                var isVali = Validator.isValidPassword(findViewById<TextInputLayout>(R.id.password_til)?.editText?.text.toString())
                var isValiConfirmPass = Validator.isValidPassword(findViewById<TextInputLayout>(R.id.password_confirm_til)?.editText?.text.toString())
                findViewById<TextInputLayout>(R.id.password_til).error = if (isVali) EMPTY else getString(R.string.error_password)
                findViewById<MaterialButton>(R.id.password_change_btn).isEnabled = isVali && isValiConfirmPass
            }
        })
        findViewById<TextInputLayout>(R.id.password_confirm_til).editText?.addTextChangedListener(object:
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                var isVali = Validator.isValidPassword(findViewById<TextInputLayout>(R.id.password_til)?.editText?.text.toString())
                var isValiConfirmPass = Validator.isValidPassword(findViewById<TextInputLayout>(R.id.password_confirm_til)?.editText?.text.toString())
                findViewById<TextInputLayout>(R.id.password_confirm_til).error = if (isValiConfirmPass) EMPTY else getString(R.string.error_password)
                findViewById<MaterialButton>(R.id.password_change_btn).isEnabled = isVali && isValiConfirmPass
            }
        })
        findViewById<MaterialButton>(R.id.password_change_btn).setOnClickListener {
            var pass =findViewById<TextInputLayout>(R.id.password_til)?.editText?.text.toString()
            var confi =findViewById<TextInputLayout>(R.id.password_confirm_til)?.editText?.text.toString()
            // The comparison uses the untrimmed text while getModel trims. For example "abc1 "
            // typed twice matches, and "abc1" is sent.
            if (pass==confi) {
                showLoader()
                // The loader stays up until onSuccess or onFailure dismisses it.
                presenter.sendPassword(code, email, getModel())
            } else {
                findViewById<TextInputLayout>(R.id.password_confirm_til).error = getString(R.string.message_error_password_equals)
            }
        }
    }

    /**
     * Only new_password is filled; code and email travel as separate arguments.
     */
    private fun getModel(): ResetPasswordModel {
        val model = ResetPasswordModel()
        model.new_password = findViewById<TextInputLayout>(R.id.password_til)?.editText?.text.toString().trim()
        return model
    }

    override fun onSuccess(message: String) {
        showMessageSnackBar(window.decorView.rootView, getString(R.string.message_success_password_update))
        // After 2000 ms login opens and this activity finishes; the loader is dismissed at once,
        // before the delay ends.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this@PasswordActivity, LoginCordinatorActivity::class.java))
            finish()
        }, 2000)
        dismisLoader()
    }

    override fun onFailure(message: String) {
        // FAIL_LINK_EXPIRED is swapped for the localized expired-link text; any other message is
        // shown as received.
        if (message == FAIL_LINK_EXPIRED) {
            showMessageSnackBar(window.decorView.rootView, getString(R.string.link_expired))
        } else {
            showMessageSnackBar(window.decorView.rootView, message)
        }
        dismisLoader()
    }
}

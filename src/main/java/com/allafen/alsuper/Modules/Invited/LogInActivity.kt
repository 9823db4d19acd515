/*
 * Login screen for email, Facebook and Google sign-in. Two text watchers re-check both fields on
 * every edit and enable the start-session button only when the email and password both pass. Email
 * sign-in builds a LoginModel and hands it to InvitedPresenter, as do the Facebook and Google
 * buttons. Activity results go first to the Facebook CallbackManager. The Google request code then
 * leads to a Firebase credential sign-in and openHome. getDataUser and sedDataLogin are public
 * hooks that store tokens and user JSON; getDataUser then asks the presenter for user data.
 */
package com.allafen.alsuper.Modules.Invited

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Invited.Presenter.InvitedPresenter
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.R
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson

class LogInActivity : BaseActivity() {
    /**
     * Built at field initialisation with this activity, before onCreate has run.
     */
    private var presenter: InvitedPresenter = InvitedPresenter(this)
    /**
     * Receives every activity result in onActivityResult so the Facebook SDK can complete its
     * flow.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_login)

        initToolbar(EMPTY)
        enableBack()
        initListeners()
    }

    private fun initListeners() {
        findViewById<TextInputLayout>(R.id.email_til).editText?.addTextChangedListener(object : TextWatcher {
            override
            fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // could be empty
            }

            override
            fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //could be empty
            }

            // Both fields are re-read because the button needs both to pass, but only the email
            // error is updated here; the password error changes only when the password is edited.
            override fun afterTextChanged(s: Editable?) {
                val passWord: Boolean = Validator.isValidPassword(findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString())
                val email: Boolean = Validator.isEmailValid(findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString())
                // Valid input sets the error to EMPTY, otherwise the email message is shown.
                findViewById<TextInputLayout>(R.id.email_til).error = if (email) {
                    EMPTY
                } else {
                    getString(R.string.error_email)
                }
                findViewById<MaterialButton>(R.id.start_session_mb).isEnabled = email && passWord
            }
        })
        findViewById<TextInputLayout>(R.id.password_til).editText?.addTextChangedListener(object : TextWatcher {
            override
            fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //could be empty
            }

            override
            fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // could be empty
            }

            override fun afterTextChanged(s: Editable?) {
                val passWord: Boolean = Validator.isValidPassword(findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString())
                val email: Boolean = Validator.isEmailValid(findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString())
                // Mirrors the email watcher for the password, using a literal "" for the valid
                // case.
                findViewById<TextInputLayout>(R.id.password_til).error = if (passWord) {
                    ""
                } else {
                    getString(R.string.error_password)
                }
                findViewById<MaterialButton>(R.id.start_session_mb).isEnabled = email && passWord
            }
        })

        // getModel reads the fields at click time, not the values checked when the button was
        // enabled.
        findViewById<MaterialButton>(R.id.start_session_mb).setOnClickListener {
            presenter.loginUser(getModel())
        }
        findViewById<MaterialCardView>(R.id.sing_in_facebook).setOnClickListener {
            presenter.facebookLogIn()
        }
        findViewById<MaterialCardView>(R.id.sing_in_google).setOnClickListener {
            presenter.googleLogIn()
        }
        findViewById<TextView>(R.id.forgot_password_bt).setOnClickListener {
        }
    }

    /**
     * Side effect: each click stores the typed password in preferences before the login request is
     * built. The third field is EMPTY.
     */
    private fun getModel(): LoginModel {
        AlsuperApplication.preferenceHelper?.putPasswordUser(findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString())
        return LoginModel(
            findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString(),
            findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString(),
            EMPTY
        )
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded first, for every request code, so Facebook results are handled whatever else
        // happens.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google request code is handled further here.
        if (requestCode == GOOGLE_CONSTANT) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed, which the catch turns into an
                // error message; a null account shows "Error".
                val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                account?.let {
                    // Only the ID token is passed; the access token argument is null.
                    val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                    AccountManager.authWhitCredential(credential,
                        { openHome() },
                        { error -> showErro(error.message) })
                } ?: showErro("Error")
            } catch (e: ApiException) {
                showErro(e.message ?: "Error")
            }
        }
    }

    fun getDataUser(arrayList: ArrayList<Auth>?) {
        // A null list does nothing and shows no error; an empty list still triggers getUserData.
        if (arrayList != null) {
            // Both the jwt and the refresh token of each entry are stored before getUserData is
            // called.
            arrayList.forEach {
                AlsuperApplication.preferenceHelper?.putTokenFirebase(it.jwt)
                AlsuperApplication.preferenceHelper?.putRefreshToken(it.refresh_token)
            }

            presenter.getUserData(tokenAlsuper)
        }

    }


    /**
     * Each UserData is turned into JSON with Gson and stored in turn; a null list is ignored.
     */
    fun sedDataLogin(dataLoign: ArrayList<UserData>?) {
        dataLoign?.forEach {
            val json:String = Gson().toJson(it)
            AlsuperApplication.preferenceHelper?.putUserData(json)
        }

    }

    fun openHome() {
        // The two flags clear the existing task, so Back cannot return to the login flow; finish
        // also closes this activity.
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}

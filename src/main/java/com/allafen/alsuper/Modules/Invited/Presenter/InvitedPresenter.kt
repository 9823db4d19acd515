/*
 * Drives the sign-in and sign-up screens by calling AccountManager or the Facebook SDK and
 * reporting results back through success and error callbacks. The constructor decides which screen
 * receives them: one fills view, the other viewRegister, and the no-argument one leaves both null.
 * Email login passes the auth result to the screen's getDataUser, and getUserData stores the
 * session flags and opens home.
 */
package com.allafen.alsuper.Modules.Invited.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Invited.LogInActivity
import com.allafen.alsuper.Modules.Invited.RegisterActivity
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.allafen.alsuper.Network.Models.UsersRegistration
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider

class InvitedPresenter : AlSuperConstants {

    /**
     * Used by the login methods through safe calls, so those calls do nothing on a presenter built
     * for registration.
     */
    internal var view: LogInActivity? = null
    /**
     * Only userRegistration reads this.
     */
    internal var viewRegister: RegisterActivity? = null

    constructor(view: LogInActivity) {
        this.view = view
    }

    constructor(view: RegisterActivity) {
        this.viewRegister = view
    }

    constructor()

    fun loginUser(loginData: LoginModel) {
        this.view?.showLoader()
        // On failure the loader is dismissed with an error object that wraps this presenter.
        AccountManager.login(loginData,
                { auth ->
                    this.view?.getDataUser(auth)
                }, { errro ->
            this.view?.dismisLoader(InvitedPresenterLoginUserError(errro, this))
        })
    }

    fun getUserData(token: String) {
        // On success the logged-in flag is set and the guest flag cleared before the user is sent
        // to the view and home opens.
        AccountManager.getDataUser(token, { user ->

            AlsuperApplication.preferenceHelper?.putIsLoging(true)
            AlsuperApplication.preferenceHelper?.putIsGuess(false)
            this.view?.sedDataLogin(user)
            this.view?.openHome()
            this.view?.dismisLoader()

        }, { error ->
            this.view?.dismisLoader(InvitedPresenterGetUserDataError(this, error))
        })
    }

    fun facebookLogIn() {
        this.view?.let { LoginManager.getInstance().logInWithReadPermissions(it, listOf("email")) }


        // Success trades the Facebook access token for a Firebase credential; cancel, error and a
        // failed credential exchange all show the same register_error text.
        LoginManager.getInstance().registerCallback(this.view?.callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {


                val credencial = FacebookAuthProvider.getCredential(result.accessToken.token)
                AccountManager.authWhitCredential(credencial,
                        { this@InvitedPresenter.view?.openHome() },
                        { this@InvitedPresenter.view?.getString(R.string.register_error)?.let { this@InvitedPresenter.view?.showErro(it) } })
            }

            override fun onCancel() {
                this@InvitedPresenter.view?.getString(R.string.register_error)?.let { this@InvitedPresenter.view?.showErro(it) }

            }

            override fun onError(error: FacebookException) {
                this@InvitedPresenter.view?.getString(R.string.register_error)?.let { this@InvitedPresenter.view?.showErro(it) }

            }
        })
    }


    fun googleLogIn() {
    }

    fun userRegistration(usersRegistration: UsersRegistration, cellPhone: String) {
        this.viewRegister?.showLoader()

        AccountManager.postRegister(usersRegistration, {
            this.viewRegister?.dismisLoader()
            var userId = ""
            // Only the last entry's userId survives the loop, and an empty list leaves userId
            // empty.
            for (item in it.data.data) {
                userId = item.userId.toString()
            }
            this.viewRegister?.finishRegisterActvity(cellPhone, userId)
        }, { error ->
            this.viewRegister?.dismisLoader(InvitedPresenterUserRegistrationError(error, this))
        })
    }
}

/*
 * When a Firebase user arrives, passes the stored Facebook access token string to the view and
 * ignores the user.
 */
package com.allafen.alsuper.Modules.Login.Presenter

import com.facebook.AccessToken
import com.google.firebase.auth.FirebaseUser

internal class FacebookLoginTokenCallback(private val presenter: AccountPresenter, private val token: AccessToken) :
    (FirebaseUser) -> Unit {
    override fun invoke(user: FirebaseUser) {
        presenter.view.setLoginFacebook(token.token)
    }
}

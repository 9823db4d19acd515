// Part of the stand-in for Google Sign-In (see GoogleSignIn.kt): the screen that GoogleSignInClient
// .signInIntent opens in place of Google's account picker. Declare it in the app's manifest.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.firebase.auth.StandInSignInActivity
import com.google.firebase.auth.StandInTokens

/**
 * Asks for the Google account (email and name) and returns it with an ID token for it (see
 * StandInTokens), or RESULT_CANCELED when the user cancels or goes back.
 */
class GoogleSignInStandInActivity : StandInSignInActivity("Google") {

    override fun complete(email: String, name: String) {
        val token = StandInTokens.issue(StandInTokens.GOOGLE, intent.getStringExtra(EXTRA_CLIENT_ID), email, name, 3600)
        setResult(RESULT_OK, Intent()
            .putExtra(EXTRA_EMAIL, email)
            .putExtra(EXTRA_NAME, name)
            .putExtra(EXTRA_ID_TOKEN, token))
    }

    companion object {
        const val EXTRA_CLIENT_ID = "stand-in.google.client_id"
        const val EXTRA_EMAIL = "stand-in.google.email"
        const val EXTRA_NAME = "stand-in.google.name"
        const val EXTRA_ID_TOKEN = "stand-in.google.id_token"
    }
}

// Part of the stand-in for Facebook Login (see LoginManager.kt): the screen that
// logInWithReadPermissions opens in place of Facebook's login dialog. Declare it in the app's
// manifest.
package com.facebook.login

import android.content.Intent
import com.google.firebase.auth.StandInSignInActivity
import com.google.firebase.auth.StandInTokens

/**
 * Asks for the Facebook account (email and name) and returns an access token for it (see
 * StandInTokens) with the permissions asked for, or RESULT_CANCELED.
 */
class FacebookLoginStandInActivity : StandInSignInActivity("Facebook") {

    override fun complete(email: String, name: String) {
        val life = 60L * 24 * 3600
        setResult(RESULT_OK, Intent()
            .putExtra(EXTRA_TOKEN, StandInTokens.issue(StandInTokens.FACEBOOK, null, email, name, life))
            .putExtra(EXTRA_USER_ID, email.lowercase())
            .putExtra(EXTRA_EXPIRES, System.currentTimeMillis() + life * 1000)
            .putStringArrayListExtra(EXTRA_PERMISSIONS, intent.getStringArrayListExtra(EXTRA_PERMISSIONS) ?: arrayListOf()))
    }

    companion object {
        const val EXTRA_PERMISSIONS = "stand-in.facebook.permissions"
        const val EXTRA_TOKEN = "stand-in.facebook.token"
        const val EXTRA_USER_ID = "stand-in.facebook.user_id"
        const val EXTRA_EXPIRES = "stand-in.facebook.expires"
    }
}

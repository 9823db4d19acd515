// Stand-in for com.facebook.login.LoginManager (see com/facebook/FacebookSdk.kt). Written from the
// app's calls: LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email")),
// registerCallback(callbackManager, FacebookCallback<LoginResult>), logOut().
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.Date

/**
 * Opens the stand-in Facebook login screen ([FacebookLoginStandInActivity]) for a result; the
 * activity hands the result to its CallbackManager, which calls the registered callback with the
 * new access token (also made current) or a cancel.
 */
class LoginManager private constructor() {

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        activity.startActivityForResult(
            Intent(activity, FacebookLoginStandInActivity::class.java)
                .putExtra(FacebookLoginStandInActivity.EXTRA_PERMISSIONS, ArrayList(permissions)),
            LOGIN_REQUEST_CODE
        )
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        // Without a manager (the caller's view is gone) no result can be taken.
        val registry = callbackManager as? CallbackManager.Registry ?: return
        registry.register(LOGIN_REQUEST_CODE) { resultCode, data -> deliver(resultCode, data, callback) }
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    private fun deliver(resultCode: Int, data: Intent?, callback: FacebookCallback<LoginResult>?) {
        val token = data?.getStringExtra(FacebookLoginStandInActivity.EXTRA_TOKEN)
        when {
            resultCode != Activity.RESULT_OK || token == null -> callback?.onCancel()
            else -> {
                val granted = data.getStringArrayListExtra(FacebookLoginStandInActivity.EXTRA_PERMISSIONS).orEmpty().toSet()
                val accessToken = AccessToken(
                    token,
                    data.getStringExtra(FacebookLoginStandInActivity.EXTRA_USER_ID) ?: "",
                    granted,
                    Date(data.getLongExtra(FacebookLoginStandInActivity.EXTRA_EXPIRES, 0L))
                )
                AccessToken.setCurrentAccessToken(accessToken)
                callback?.onSuccess(LoginResult(accessToken, granted, emptySet()))
            }
        }
    }

    companion object {
        /** The request code login results come back under. */
        const val LOGIN_REQUEST_CODE = 64206
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}

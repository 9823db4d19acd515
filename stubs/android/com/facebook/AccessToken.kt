// Stand-in for com.facebook.AccessToken (see FacebookSdk.kt). Written from the app's use:
// loginResult.accessToken.token, AccessToken.getCurrentAccessToken(), token.isExpired.
package com.facebook

import java.util.Date

/** A Facebook access token; its text is a stand-in token (see com.google.firebase.auth.StandInTokens). */
class AccessToken(
    val token: String,
    val userId: String,
    val permissions: Set<String>,
    val expires: Date
) {
    val isExpired: Boolean get() = Date().after(expires)

    companion object {
        @Volatile
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }
    }
}

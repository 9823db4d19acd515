// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), whose real client needs
// Google Play services on the device. Written from the app's calls:
// GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(id).requestEmail()
// .build(); GoogleSignIn.getClient(activity, gso) -> signOut(), signInIntent (started for a
// result); GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
// -> account.idToken.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInOptions private constructor(
    internal val serverClientId: String?,
    internal val wantsEmail: Boolean
) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var wantsEmail = options.wantsEmail

        /** The web client id the ID token is issued for (its "aud"). */
        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun requestEmail(): Builder = apply { wantsEmail = true }

        fun build() = GoogleSignInOptions(serverClientId, wantsEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

/** A signed-in Google account. */
class GoogleSignInAccount internal constructor(
    val email: String?,
    val displayName: String?,
    val idToken: String?
) {
    val id: String? get() = email?.lowercase()
}

/** Starts the stand-in account picker ([GoogleSignInStandInActivity]). */
class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions
) {
    val signInIntent: Intent
        get() = Intent(context, GoogleSignInStandInActivity::class.java)
            .putExtra(GoogleSignInStandInActivity.EXTRA_CLIENT_ID, options.serverClientId)

    fun signOut(): Task<Void> {
        GoogleSignIn.lastAccount = null
        return Tasks.forResult(null)
    }
}

object GoogleSignIn {
    /** The status code of a sign-in the user left without choosing an account. */
    const val SIGN_IN_CANCELLED = 12501

    @Volatile
    internal var lastAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = lastAccount

    /** Reads the result the sign-in screen returned; fails with an ApiException when cancelled. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = data?.getStringExtra(GoogleSignInStandInActivity.EXTRA_ID_TOKEN)
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        val account = GoogleSignInAccount(
            data.getStringExtra(GoogleSignInStandInActivity.EXTRA_EMAIL),
            data.getStringExtra(GoogleSignInStandInActivity.EXTRA_NAME),
            token
        )
        lastAccount = account
        return Tasks.forResult(account)
    }
}

// Stand-in for Firebase Auth (com.google.firebase.auth), not served to these machines and unable
// to reach its service here. Written from the app's calls: FirebaseAuth.getInstance() /
// Firebase.auth, setLanguageCode, signInWithCredential, createUserWithEmailAndPassword,
// signInAnonymously, currentUser (.email), signOut; AuthResult.user; GoogleAuthProvider and
// FacebookAuthProvider.getCredential. State is kept in memory for the process.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/** A signed-in user. */
class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val isAnonymous: Boolean
)

/** The outcome of a sign-in. */
class AuthResult internal constructor(val user: FirebaseUser?)

/** A token from another sign-in (Google, Facebook) to sign in to Firebase with. */
open class AuthCredential internal constructor(
    val provider: String,
    internal val issuer: String,
    internal val token: String?
)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    /** From the ID token that Google Sign-In gave; the access token is not needed. */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(PROVIDER_ID, StandInTokens.GOOGLE, idToken)
}

object FacebookAuthProvider {
    const val PROVIDER_ID = "facebook.com"

    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential =
        AuthCredential(PROVIDER_ID, StandInTokens.FACEBOOK, accessToken)
}

/** Signs users in and keeps the current one. Accounts made with a password live in memory. */
class FirebaseAuth private constructor() {
    private val passwords = HashMap<String, String>()
    private var language: String? = null

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun setLanguageCode(languageCode: String) {
        language = languageCode
    }

    /** Accepts tokens from the stand-in Google and Facebook sign-ins that have not expired. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val claims = StandInTokens.read(credential.token, credential.issuer)
            ?: return Tasks.forException(
                FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
            )
        val user = FirebaseUser(
            credential.provider + ":" + claims.get("sub").asString,
            claims.get("email")?.asString,
            claims.get("name")?.asString,
            false
        )
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = email.trim().lowercase()
        synchronized(passwords) {
            if (key in passwords) {
                return Tasks.forException(
                    FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
                )
            }
            passwords[key] = password
        }
        val user = FirebaseUser("password:$key", email.trim(), null, false)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signInAnonymously(): Task<AuthResult> {
        val user = FirebaseUser("anonymous:" + UUID.randomUUID(), null, null, true)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

// Part of the stand-ins for Firebase Auth, Google Sign-In and Facebook Login (none can sign in
// here). This is the one place that writes and reads the tokens they pass around.
package com.google.firebase.auth

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The stand-in sign-in screens hand out unsigned JWTs (alg "none"):
 *   base64url({"alg":"none","typ":"JWT"}) + "." + base64url(claims) + "."
 * claims: iss ("stand-in:google" or "stand-in:facebook"), aud (the client id asked for, may be
 * empty), sub (the account, = the email in lower case), email, name, iat and exp (epoch seconds).
 * A Google ID token lives one hour, a Facebook access token sixty days. The stand-in server reads
 * the same format: decode the middle part, check iss and exp, and take email and name.
 */
object StandInTokens {
    const val GOOGLE = "stand-in:google"
    const val FACEBOOK = "stand-in:facebook"

    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
    private val gson = Gson()

    fun issue(issuer: String, audience: String?, email: String, name: String, lifeSeconds: Long): String {
        val now = System.currentTimeMillis() / 1000
        val claims = JsonObject().apply {
            addProperty("iss", issuer)
            addProperty("aud", audience ?: "")
            addProperty("sub", email.trim().lowercase())
            addProperty("email", email.trim())
            addProperty("name", name.trim())
            addProperty("iat", now)
            addProperty("exp", now + lifeSeconds)
        }
        return encode("""{"alg":"none","typ":"JWT"}""") + "." + encode(claims.toString()) + "."
    }

    /** The claims of a token issued by [issuer] that has not expired, or null. */
    fun read(token: String?, issuer: String): JsonObject? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3) return null
        val claims = try {
            gson.fromJson(String(Base64.decode(parts[1], FLAGS), Charsets.UTF_8), JsonObject::class.java)
        } catch (e: RuntimeException) {
            return null
        } ?: return null
        if (claims.get("iss")?.asString != issuer) return null
        val exp = claims.get("exp")?.asLong ?: return null
        return if (exp > System.currentTimeMillis() / 1000) claims else null
    }

    private fun encode(text: String) = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), FLAGS)
}

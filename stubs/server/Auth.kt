// Stand-in backend (see Server.kt): sign-in, tokens, registration, SMS codes (Twilio stand-in),
// passwords, social sign-in and the page-status gate.
package com.allafen.alsuper.stubs.server

import com.google.gson.JsonParser
import java.util.Base64

const val REGISTER_PENDING = "You must complete the registration before you can login."
const val INVALID_CREDENTIALS = "Invalid credentials."
const val USER_EXISTS = "A user already exists with the same email or cellphone."

/** UserData as the app reads it (no id yet for a social sign-in that still has to register). */
fun userJson(u: User) = (if (u.id > 0) u.id.toString() else "").let { id -> obj(
    "user_id" to id, "id" to id, "email" to u.email, "name" to u.name, "lastname" to u.lastname,
    "display_name" to "${u.name} ${u.lastname}".trim(), "cellphone" to u.cellphone, "gender" to u.gender,
    "date_birth" to u.date_birth, "avatar" to u.avatar, "membership" to u.membership, "type" to u.type,
    "verified" to u.verified, "disabled" to u.disabled) }

fun loginError(error: String, u: User? = null) =
    data(listOf(obj("error" to error, "user_id" to (u?.id?.toString() ?: ""), "cellphone" to (u?.cellphone ?: ""))))

fun loginOk(s: State, u: User, refresh: String? = null): Res {
    val (jwt, rt) = s.issueTokens(u, refresh)
    return ok(data(listOf(obj("message" to "Login successful", "email" to u.email, "error" to "", "jwt" to jwt, "refresh_token" to rt))))
}

/** The e-mail and name in a sign-in stand-in's token (StandInTokens): iss of [issuer], not expired; else null. */
fun emailInToken(token: String, issuer: String): Pair<String, String>? = try {
    val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).asJsonObject
    if (claims.s("iss") != issuer || (claims.d("exp") ?: 0.0) * 1000 < System.currentTimeMillis()) null
    else claims.s("email")?.let { it to (claims.s("name") ?: "") }
} catch (e: Exception) { null }

fun Router.authRoutes(s: State) {
    post("auth/login") { r ->
        val u = s.user(r.json.s("email") ?: "")
        if (u == null || u.password != (r.json.s("password") ?: "")) fail(400, loginError(INVALID_CREDENTIALS))
        if (r.json.b("is_picker") == true || r.json.b("is_shopper") == true) fail(400, loginError("Invalid user type."))
        if (u.disabled) fail(400, loginError("the user is disabled."))
        if (!u.verified) fail(400, loginError(REGISTER_PENDING, u))
        r.json.s("firebase_token")?.let { u.firebase_token = it }
        if (u.old_client) ok(data(listOf(obj("message" to "Old client, redirect to sign up.", "email" to u.email,
            "error" to "", "jwt" to "", "refresh_token" to ""))))
        else loginOk(s, u)
    }
    post("auth/refresh-token") { r ->
        val rt = r.json.s("refresh_token") ?: ""
        val u = s.refreshTokens[rt]?.let { s.userById(it) } ?: fail(401, unauthorized())
        loginOk(s, u, rt)
    }
    get("users/user-data") { r -> ok(data(listOf(userJson(r.user())))) }
    patch("auth/logout") { r ->
        val u = r.user()
        s.sessions.remove(r.token)?.let { s.refreshTokens.remove(it.refresh) }
        u.firebase_token = ""
        ok(msg("Logout successful"))
    }

    // Registration: the user stays pending until the SMS code is verified.
    post("users") { r ->
        val c = r.json.o("claims") ?: failMsg(400, "claims required")
        val email = c.s("email")?.trim() ?: ""
        val phone = c.s("cellphone")?.trim() ?: ""
        if (email.isEmpty() || (c.s("password") ?: "").isEmpty()) fail(400, loginError("Email and password are required."))
        if (s.user(email) != null || (phone.isNotEmpty() && s.users.any { it.cellphone == phone }))
            fail(400, loginError(USER_EXISTS))
        val u = User(s.newId(), email, c.s("password")!!, c.s("name") ?: "", c.s("lastname") ?: "", phone,
            c.s("gender") ?: "", c.s("date_birth") ?: "", type = c.s("type") ?: "client", verified = false)
        s.users += u
        s.sendSms(u, phone, "register")
        created(data(obj("error" to "", "message" to "User created", "data" to listOf(userJson(u)))))
    }
    post("twilio/send-code/{user_id}/client") { r ->
        val u = r.p("user_id").toIntOrNull()?.let { s.userById(it) } ?: failMsg(404, "User not found")
        r.json.s("cellphone")?.takeIf { it.isNotBlank() && !u.verified }?.let { u.cellphone = it }
        s.sendSms(u, u.cellphone, "register")
        ok(msg("pending"))
    }
    post("twilio/verify-code/{user_id}/client") { r ->
        val u = r.p("user_id").toIntOrNull()?.let { s.userById(it) } ?: failMsg(404, "User not found")
        val code = r.json.s("code") ?: ""
        if (code.isEmpty() || s.smsCodes[u.id] != code) failMsg(400, "Invalid code")
        s.smsCodes.remove(u.id)
        u.verified = true
        ok(data(listOf(userJson(u))))
    }

    // Changing the phone number: PATCH sends a code to the new number; verify moves it over.
    patch("users/update-cellphone") { r ->
        val u = r.user()
        val phone = r.json.s("cellphone")?.trim() ?: ""
        if (phone.isEmpty() || phone == u.cellphone || s.users.any { it.id != u.id && it.cellphone == phone })
            fail(400, data(listOf(obj("message" to "Cellphone not exists or it's already verified."))))
        u.pending_cellphone = phone
        s.sendSms(u, phone, "update-cellphone")
        ok(data(listOf(obj("message" to "pending"))))
    }
    post("twilio/send-code/{user_id}/update-cellphone") { r ->
        val u = r.p("user_id").toIntOrNull()?.let { s.userById(it) } ?: failMsg(404, "User not found")
        val phone = u.pending_cellphone ?: failMsg(400, "Cellphone not exists or it's already verified.")
        s.sendSms(u, phone, "update-cellphone")
        ok(msg("SMS sent."))  // the app compares this text
    }
    post("twilio/verify-code/{user_id}/client/update-cellphone") { r ->
        val u = r.p("user_id").toIntOrNull()?.let { s.userById(it) } ?: failMsg(404, "User not found")
        val phone = u.pending_cellphone
        if (phone == null || s.smsCodes[u.id] != r.json.s("code")) failMsg(400, "Invalid code")
        u.cellphone = phone; u.pending_cellphone = null; s.smsCodes.remove(u.id)
        ok(msg("Cellphone successfully updated."))
    }

    // Passwords: forgot-password "mails" a link with a reset token (State.resetToken/resetLink).
    post("auth/forgot-password") { r ->
        val u = s.user(r.json.s("email") ?: "") ?: failMsg(400, "User not found")
        val token = s.randomToken()
        s.resetTokens[token] = ResetToken(u.email, s.clock.millis() + s.config.reset_ttl_minutes * 60_000)
        s.mails += Mail(u.email, token, "${s.baseUrl}/restore-password?token=$token&email=${u.email}")
        println("[stand-in] mail to ${u.email}: ${s.mails.last().link}")
        created(msg("Email sent"))
    }
    post("auth/new-password") { r ->
        val t = s.resetTokens[r.q("token")]
        val pw = r.json.s("new_password") ?: ""
        if (t == null || t.used || t.expiresAt < s.clock.millis() || !t.email.equals(r.q("email"), true) || pw.isEmpty())
            failMsg(400, "The link has expired")
        t.used = true
        s.user(t.email)!!.password = pw
        ok(msg("Password updated"))
    }
    put("auth/update-password") { r ->
        val pw = r.json.s("new_password") ?: ""
        if (pw.isEmpty()) failMsg(400, "new_password required")
        r.user().password = pw
        ok(msg("Password updated"))
    }

    // Social sign-in: the sign-in stand-ins' token carries the e-mail. A known, verified user is
    // logged in; an unknown e-mail gets {message, user_data} so the app opens registration.
    for (provider in listOf("google", "Facebook")) post("auth/login-social/$provider") { r ->
        val token = r.json.s("firebase_jwt") ?: ""
        val (email, name) = emailInToken(token, "stand-in:" + provider.lowercase()) ?: fail(400, loginError(INVALID_CREDENTIALS))
        val u = s.user(email)
        when {
            u == null -> ok(data(obj("message" to "User not registered", "user_data" to userJson(
                User(0, email, name = name.substringBefore(" "), lastname = name.substringAfter(" ", ""), verified = false)))))
            u.disabled -> fail(400, loginError("the user is disabled."))
            !u.verified -> fail(400, loginError(REGISTER_PENDING, u))
            else -> loginOk(s, u)
        }
    }

    get("page-status") { _ -> ok(data(obj("status" to s.pageOpen, "banner_url" to s.config.page_banner))) }
    post("page-status") { r ->
        if (s.pageOpen || r.json.s("password") == s.pagePassword) ok(data(obj("status" to true, "banner_url" to s.config.page_banner)))
        else fail(403, data(obj("status" to false, "banner_url" to s.config.page_banner)))
    }
}

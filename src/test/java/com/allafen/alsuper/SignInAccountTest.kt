/*
 * Covers signing in without an account: the forgotten-password mail, the new password set from the
 * mailed link, registration and the SMS phone verification, some steps also across a screen
 * rotation. The login screen is a coordinator activity that swaps fragments, so top finds
 * whichever form is currently shown, and each test re-reads it after navigating or turning the
 * screen. Setup and checks go through SignInSteps and its stub server state: users, reset tokens,
 * links and SMS codes. The reset link is requested straight from the server over HTTP, so the
 * password screen can be tested apart from the mail form.
 */
package com.allafen.alsuper

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Login.PasswordActivity
import com.allafen.alsuper.Modules.Login.View.ForgotPasswordFragment
import com.allafen.alsuper.Modules.Login.View.RegisterSuccessFragment
import com.allafen.alsuper.Modules.Login.View.VerifyPhoneFragment
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** J6 forgot password, J7 new password from the link, J8 registration, J9 phone verification. */
class SignInAccountTest : AppTest() {
    /**
     * Short alias for the shared sign-in helpers.
     */
    private val s = SignInSteps

    /**
     * The last fragment that has a view and is not a dialog is taken as the form on screen; last
     * throws if none exists. It is recomputed on each call because navigation and rotation replace
     * the fragments.
     */
    private fun top(login: LoginCordinatorActivity) = login.supportFragmentManager.fragments.last { it.view != null && it !is androidx.fragment.app.DialogFragment }.requireView()
    private fun type(root: View, id: Int, text: String) = root.findViewById<TextInputLayout>(id).editText!!.setText(text)

    /**
     * Opens the forgotten-password form from the login screen, types the e-mail and submits; the
     * caller checks the outcome.
     */
    private fun forgot(email: String): LoginCordinatorActivity {
        val login = s.loginScreen()
        // The link is found and clicked by its visible text.
        s.click(top(login), "¿Olvidaste tu contraseña?"); Host.idle()
        type(top(login), R.id.email_et, email)
        top(login).findViewById<View>(R.id.restore_email_btn).performClick()
        return login
    }

    @Test
    fun forgotPasswordMailsAResetLink() {
        val user = s.newUser()
        val login = forgot(user.email)
        // on success the form closes back to the login form, with the "mail sent" snackbar
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.none { it is ForgotPasswordFragment } })
        // the snackbar comes after the loader's delayed dismissal: let the app's clock run
        assertTrue(Host.waitFor { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); s.shows(login, login.getString(R.string.email_found)) })
        // The server now holds a reset token for this user.
        assertNotNull(s.state.resetToken(user.email))
    }

    @Test
    fun forgotPasswordForAnUnknownEmailSaysSo() {
        val login = forgot("nadie@correo.example")
        val field = top(login).findViewById<TextInputLayout>(R.id.email_et)
        // An unknown address is reported as an error on the e-mail field.
        assertTrue(Host.waitFor { field.error == login.getString(R.string.email_not_found) })
    }

    @Test
    fun forgotPasswordStillWorksAfterTheScreenTurns() {
        val user = s.newUser()
        var login = s.loginScreen()
        s.click(top(login), "¿Olvidaste tu contraseña?"); Host.idle()
        // The screen is turned while the form is open; top is then read from the rebuilt activity.
        login = Flows.turned(login)
        type(top(login), R.id.email_et, "nadie@correo.example")
        top(login).findViewById<View>(R.id.restore_email_btn).performClick()
        assertTrue(Host.waitFor { top(login).findViewById<TextInputLayout>(R.id.email_et).error == login.getString(R.string.email_not_found) })
        type(top(login), R.id.email_et, user.email)
        top(login).findViewById<View>(R.id.restore_email_btn).performClick()
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.none { it is ForgotPasswordFragment } })
        assertNotNull(s.state.resetToken(user.email))
    }

    /** The mail the server sends after POST auth/forgot-password (as J6 asks for it). */
    private fun resetLink(email: String): String {
        // The server is called directly, without the app's form, and the link it stored for that
        // e-mail is returned; 201 is the expected status.
        val c = URL(Host.server.baseUrl + "/v1/auth/forgot-password/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"email\":\"$email\"}".toByteArray()) }
        assertEquals(201, c.responseCode)
        return s.state.resetLink(email)!!
    }

    private fun newPassword(link: String, password: String, confirm: String = password): PasswordActivity {
        // Launching the app with the link as intent data opens PasswordActivity.
        Host.launch { data = Uri.parse(link) }
        val screen = Host.next() as PasswordActivity
        screen.findViewById<TextInputLayout>(R.id.password_til).editText!!.setText(password)
        screen.findViewById<TextInputLayout>(R.id.password_confirm_til).editText!!.setText(confirm)
        screen.findViewById<View>(R.id.password_change_btn).performClick()
        return screen
    }

    @Test
    fun resetLinkOpensPasswordScreenThatSetsTheNewPassword() {
        val user = s.newUser()
        val screen = newPassword(resetLink(user.email), "NuevaClave42")
        assertTrue(s.shows(screen, screen.getString(R.string.message_success_password_update)))
        // The server's user now has the new password.
        assertEquals("NuevaClave42", user.password)
    }

    @Test
    fun newPasswordRules() {
        val user = s.newUser()
        val link = resetLink(user.email)
        val mismatch = newPassword(link, "NuevaClave42", "OtraClave42")
        assertEquals(mismatch.getString(R.string.message_error_password_equals), mismatch.findViewById<TextInputLayout>(R.id.password_confirm_til).error)
        // The mismatch did not use up the link: the matching attempt here succeeds, and a third
        // attempt with the same link reports link_expired, leaving the second password in place.
        newPassword(link, "NuevaClave42")
        val reused = newPassword(link, "TerceraClave7")
        assertTrue(s.shows(reused, reused.getString(R.string.link_expired)))
        assertEquals("NuevaClave42", user.password)
    }

    /** Fills RegisterFragment as a user does (date from the picker, gender from the list, both boxes). */
    private fun fillRegister(email: String, phone: String, password: String = Flows.PASSWORD): LoginCordinatorActivity {
        // Starts from the login screen and opens the registration form by its visible
        // "Registrarme" text.
        val login = Flows.toLogin()
        s.click(login.window.decorView, "Registrarme"); Host.idle()
        val form = top(login)
        // Names are typed in lowercase; the server stores them capitalised, as "Luisa" and
        // "Pérez".
        type(form, R.id.first_name_til, "luisa"); type(form, R.id.last_name_til, "pérez")
        type(form, R.id.email_til, email); type(form, R.id.phone_number_til, phone)
        type(form, R.id.password_til, password); type(form, R.id.confirm_password_til, password)
        // The picker's month is zero-based, so month 4 gives May and the stored birth date
        // "1990-05-17".
        form.findViewById<View>(R.id.date_et).performClick(); Host.idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 17); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        Host.idle()
        // Gender position 0 is chosen by calling the dropdown's item listener directly.
        form.findViewById<AutoCompleteTextView>(R.id.gender_spinner).run { onItemClickListener.onItemClick(null, this, 0, 0) }
        // Both boxes are ticked, since the register button stays disabled while either is
        // unticked.
        form.findViewById<View>(R.id.privaci_cb).performClick(); form.findViewById<View>(R.id.terms_conditions_cb).performClick()
        return login
    }

    /**
     * Types the code one character per box into the six boxes in order; the code needs at least
     * six characters or indexing fails.
     */
    private fun phoneCode(root: View, code: String) =
        listOf(R.id.digt1, R.id.digt2, R.id.digt3, R.id.digt4, R.id.digt5, R.id.digt6).forEachIndexed { i, id -> type(root, id, code[i].toString()) }

    @Test
    fun registrationCreatesAPendingUserAndAsksForTheSmsCode() {
        val login = fillRegister("registro1@correo.example", "6141110001")
        assertTrue(top(login).findViewById<View>(R.id.register_mb).isEnabled)
        top(login).findViewById<View>(R.id.register_mb).performClick()
        // The verification fragment must be resumed, not merely added, before the state is
        // checked.
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is VerifyPhoneFragment && it.isResumed } })
        val user = s.state.user("registro1@correo.example")!!
        // The new user is stored as "client", is not yet verified and has an SMS code waiting.
        assertEquals(listOf("Luisa", "Pérez", "6141110001", "1990-05-17", "client"), listOf(user.name, user.lastname, user.cellphone, user.date_birth, user.type))
        assertFalse(user.verified)
        assertNotNull(s.state.smsCode("6141110001"))
    }

    @Test
    fun aPasswordWithASpaceBeforeItsCapitalAndDigitIsAccepted() {
        val login = fillRegister("registro4@correo.example", "6141110005", "Clave Segura1")
        val form = top(login)
        // A space inside the password raises no error on the field.
        assertTrue(form.findViewById<TextInputLayout>(R.id.password_til).error.isNullOrEmpty())
        assertTrue(form.findViewById<View>(R.id.register_mb).isEnabled)
        form.findViewById<View>(R.id.register_mb).performClick()
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is VerifyPhoneFragment && it.isResumed } })
        assertEquals("Clave Segura1", s.state.user("registro4@correo.example")!!.password)
    }

    @Test
    fun registrationRules() {
        // the form stays closed while a box is unticked; the terms link opens the terms page
        val login = fillRegister(s.newUser().email, "6141110002")
        val form = top(login)
        form.findViewById<View>(R.id.terms_conditions_cb).performClick()
        assertFalse(form.findViewById<View>(R.id.register_mb).isEnabled)
        // Started activities are cleared first, so nextStartedActivity returns the terms intent
        // and not an earlier launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        form.findViewById<View>(R.id.terms_conditions_textview).performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The terms open as an ACTION_VIEW whose address ends in /nosotros/terminos.
        assertEquals(Intent.ACTION_VIEW, web.action); assertTrue(web.dataString!!.endsWith("/nosotros/terminos"))
        // an e-mail that already has an account is refused
        form.findViewById<View>(R.id.terms_conditions_cb).performClick()
        form.findViewById<View>(R.id.register_mb).performClick()
        assertTrue(s.shows(login, login.getString(R.string.msj_fail_request)))
    }

    @Test
    fun phoneVerificationWithResendThenSignsInAtHome() {
        val login = fillRegister("registro2@correo.example", "6141110003")
        top(login).findViewById<View>(R.id.register_mb).performClick()
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is VerifyPhoneFragment && it.isResumed } })
        top(login).findViewById<View>(R.id.resend_code_bt).performClick()
        assertTrue(s.shows(login, login.getString(R.string.msj_sms_send)))
        val second = s.state.smsCode("6141110003")!!
        // Resending records a second SMS for the number; smsCode returns the code the test then
        // types.
        assertEquals(2, s.state.sms.count { it.cellphone == "6141110003" })
        phoneCode(top(login), second)
        top(login).findViewById<View>(R.id.validate_code_bt).performClick()
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is RegisterSuccessFragment && it.isResumed } })
        assertTrue(s.state.user("registro2@correo.example")!!.verified)
        top(login).findViewById<View>(R.id.continue_register_btn).performClick()
        // Continuing from the success screen reaches home.
        assertNotNull(s.home())
    }

    @Test
    fun phoneVerificationAndItsSuccessScreenStillWorkAfterTheScreenTurns() {
        var login = fillRegister("registro5@correo.example", "6141110006")
        top(login).findViewById<View>(R.id.register_mb).performClick()
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is VerifyPhoneFragment && it.isResumed } })
        // The screen is turned during verification, and the code is typed into the rebuilt form.
        login = Flows.turned(login)
        phoneCode(top(login), s.state.smsCode("6141110006")!!)
        top(login).findViewById<View>(R.id.validate_code_bt).performClick()
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is RegisterSuccessFragment && it.isResumed } })
        assertTrue(s.state.user("registro5@correo.example")!!.verified)
        // Turned again on the success screen before continuing.
        login = Flows.turned(login)
        top(login).findViewById<View>(R.id.continue_register_btn).performClick()
        assertNotNull(s.home())
    }

    @Test
    fun aWrongSmsCodeKeepsTheUserPending() {
        val login = fillRegister("registro3@correo.example", "6141110004")
        top(login).findViewById<View>(R.id.register_mb).performClick()
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is VerifyPhoneFragment && it.isResumed } })
        // The real code plus one, modulo 1000000 and padded to six digits, always differs from it
        // and keeps six digits: 004512 gives 004513, 999999 gives 000000.
        val wrong = ((s.state.smsCode("6141110004")!!.toInt() + 1) % 1000000).toString().padStart(6, '0')
        phoneCode(top(login), wrong)
        top(login).findViewById<View>(R.id.validate_code_bt).performClick()
        // A fixed two-second pause stands in for the reply before the checks that nothing
        // advanced.
        Host.waitFor(2000) { false }
        assertFalse(login.supportFragmentManager.fragments.any { it is RegisterSuccessFragment })
        assertFalse(s.state.user("registro3@correo.example")!!.verified)
    }
}

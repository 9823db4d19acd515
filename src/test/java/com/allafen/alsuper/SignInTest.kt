/*
 * Holds SignInSteps, the helpers the sign-in tests share, and SignInTest. SignInTest covers email
 * login and its errors, unverified phones, a turned login form, saved sessions, guest entry, and
 * Google and Facebook sign-in. Results are checked through AlsuperApplication.preferenceHelper and
 * through the server's request log. Each log entry is matched by its method-and-path prefix and
 * its status suffix. Social sign-in goes through chooseAccount, which hands the picker's result
 * back to the login screen. New social accounts then pass through registration, verification and
 * success fragments, all inside one LoginCordinatorActivity.
 */
package com.allafen.alsuper

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Login.View.RegisterFragment
import com.allafen.alsuper.Modules.Login.View.RegisterSuccessFragment
import com.allafen.alsuper.Modules.Login.View.VerifyPhoneFragment
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.User
import com.facebook.login.FacebookLoginStandInActivity
import com.google.android.gms.auth.api.signin.GoogleSignInStandInActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the sign-in tests share. */
object SignInSteps {
    /**
     * Read on every access, so it always follows the state Host.server holds for the current test.
     */
    val state get() = Host.server.state

    /** A fresh account in the stand-in (verified unless said otherwise). */
    fun newUser(verified: Boolean = true): User = synchronized(state) {
        val id = state.newId()
        User(id, "u$id@correo.example", Flows.PASSWORD, "Ana", "Prueba", "55" + state.randomDigits(8), verified = verified)
            .also { state.users += it }
    }

    /**
     * Matches by containment, not equality, so a TextView holding a longer message that includes
     * text still counts.
     */
    fun shows(a: Activity, text: String) = Host.waitFor { all(a.window.decorView).any { it is TextView && text in it.text.toString() } }
    /**
     * Lists the view and all its descendants, depth-first, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    fun click(root: View, text: String) {
        // Clicks every TextView whose text equals text exactly. The search does not stop at the
        // first hit, so duplicate labels are all clicked.
        if (root is TextView && root.text.toString() == text) { root.performClick(); return }
        if (root is ViewGroup) (0 until root.childCount).forEach { click(root.getChildAt(it), text) }
    }

    /** In the stand-in account screen the caller opened for a result: types the account, continues, hands the result back. */
    fun chooseAccount(caller: Activity, email: String) {
        // The picker must be the very next started activity. Only the two known picker types get
        // the email; any other type is clicked through unchanged.
        val picker = Host.next()!!
        when (picker) {
            is GoogleSignInStandInActivity -> picker.emailField.setText(email)
            is FacebookLoginStandInActivity -> picker.emailField.setText(email)
        }
        click(picker.window.decorView, "Continuar")
        // The picker must have finished itself. Robolectric does not route a finished activity's
        // result back by itself, so its result code and intent are delivered to caller by hand.
        assertTrue(picker.isFinishing)
        shadowOf(caller).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    fun home(): HomeActivity? {
        var home: Activity? = null
        Host.waitFor {
            // Keeps the latest Host.next() value. If no HomeActivity ever comes, the method
            // returns null, which callers assert against.
            home = Host.next(); home is HomeActivity
        }
        return home as? HomeActivity
    }

    /**
     * Opens the login coordinator, taps start session, then idles so the login form fragment is in
     * place before callers read fragments.last().
     */
    fun loginScreen(): LoginCordinatorActivity = Flows.toLogin().also {
        it.findViewById<View>(R.id.start_session_mb).performClick(); Host.idle()
    }
}

/** J3 email login, J1 saved session, J10 guest, J4 Google and J5 Facebook sign-in. */
class SignInTest : AppTest() {
    private val s = SignInSteps

    @Test
    fun customerSignsInWithEmailAndLandsAtHome() {
        Flows.signIn()
        // Each request-log entry starts with the method and path and ends with the status, so this
        // requires a login call that succeeded.
        assertTrue(Host.server.state.requests.any { it.startsWith("POST /v1/auth/login") && it.endsWith("200") })
        assertTrue(AlsuperApplication.preferenceHelper!!.getUserData()!!.contains(Flows.CUSTOMER))
    }

    @Test
    fun loginErrors() {
        // wrong password: the app's message, no session
        val login = Flows.submitLogin(Flows.CUSTOMER, "Incorrecta99")
        assertTrue(s.shows(login, login.getString(R.string.invalid_credentials)))
        // A rejected login must leave no session stored.
        assertEquals(false, AlsuperApplication.preferenceHelper!!.isLogin)
        // a short password never reaches the server
        val before = s.state.requests.size
        val again = Flows.submitLogin(Flows.CUSTOMER, "corta")
        Host.idle()
        // The password field must show the app's error text, so the short password is rejected
        // before any request is sent.
        assertEquals(again.getString(R.string.error_password), again.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.password_til).error)
        assertTrue(s.state.requests.drop(before).none { it.startsWith("POST /v1/auth/login") })
    }

    @Test
    fun unverifiedPhoneGoesToVerificationWhichSendsACode() {
        val pending = s.newUser(verified = false)
        val login = Flows.submitLogin(pending.email, Flows.PASSWORD)
        // An unverified account should get VerifyPhoneFragment inside the same login activity, not
        // a new activity.
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is VerifyPhoneFragment } })
        // Here the code is looked up by the account's email, while the registration flows look it
        // up by phone number.
        assertTrue(Host.waitFor { s.state.smsCode(pending.email) != null })
    }

    @Test
    fun loginFormStillSignsInAfterTheScreenTurns() {
        // Every lookup below uses the activity that Flows.turned returns, not the one passed in.
        val login = Flows.turned(s.loginScreen())
        // The last fragment in the manager is taken as the login form.
        val form = login.supportFragmentManager.fragments.last().requireView()
        form.findViewById<TextInputLayout>(R.id.email_til).editText!!.setText(Flows.CUSTOMER)
        form.findViewById<TextInputLayout>(R.id.password_til).editText!!.setText(Flows.PASSWORD)
        form.findViewById<View>(R.id.start_session_mb).performClick()
        assertTrue(s.home() != null)
    }

    @Test
    fun savedSessionOpensHomeAfterATokenRefresh() {
        Flows.signIn()
        val old = AlsuperApplication.preferenceHelper!!.tokenFirebase
        // Activities started during sign-in are cleared, so Host.next() after the relaunch only
        // sees what the new launch starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        Host.launch()
        assertTrue(Host.next() is HomeActivity)
        // The stored token must change from its value before the relaunch, and the log must show a
        // successful refresh-token call.
        assertTrue(Host.waitFor { AlsuperApplication.preferenceHelper!!.tokenFirebase != old })
        assertTrue(s.state.requests.any { it.startsWith("POST /v1/auth/refresh-token") && it.endsWith("200") })
    }

    @Test
    fun guestContinuesToHome() {
        val login = Flows.toLogin()
        login.findViewById<View>(R.id.continue_like_guess).performClick()
        assertTrue(Host.next() is HomeActivity)
        // Entering as a guest must set the guest flag in preferences.
        assertEquals(true, AlsuperApplication.preferenceHelper!!.isGuess)
    }

    @Test
    fun googleSignInOfAKnownCustomerOpensHome() {
        val login = s.loginScreen()
        login.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.sing_in_google).performClick()
        // Flows.CUSTOMER already exists on the server, so the social login call should succeed
        // without registration.
        s.chooseAccount(login, Flows.CUSTOMER)
        assertTrue(s.home() != null)
        assertTrue(s.state.requests.any { it.startsWith("POST /v1/auth/login-social/google") && it.endsWith("200") })
    }

    @Test
    fun facebookSignInOfAKnownCustomerOpensHome() {
        // A fresh account gives Facebook sign-in a known email. The test then checks that this
        // account's data was stored.
        val user = s.newUser()
        val login = s.loginScreen()
        login.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.sing_in_facebook).performClick()
        s.chooseAccount(login, user.email)
        assertTrue(s.home() != null)
        assertTrue(AlsuperApplication.preferenceHelper!!.getUserData()!!.contains(user.email))
    }

    /** A new account with an ordinary e-mail: the prefilled form (the screen turned first if [turn]), the fields left, the SMS code, then Home. */
    private fun newSocialAccountRegistersAndReachesHome(button: Int, email: String, turn: Boolean = false) {
        var login = s.loginScreen()
        login.supportFragmentManager.fragments.last().requireView().findViewById<View>(button).performClick()
        s.chooseAccount(login, email)
        // The prefilled registration form must be resumed before the optional turn, or the lookup
        // after the turn could find nothing.
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is RegisterFragment && it.isResumed } })
        // login is reassigned here, so every later fragment lookup uses the turned activity's
        // fragment manager.
        if (turn) login = Flows.turned(login)
        // The last RegisterFragment is taken, so a newer instance from a turn wins over an older
        // one.
        val form = login.supportFragmentManager.fragments.last { it is RegisterFragment }.requireView()
        fun field(id: Int) = form.findViewById<TextInputLayout>(id).editText!!
        assertEquals(email, field(R.id.email_til).text.toString())
        // The title must be the social-registration variant, which shows the form came from the
        // picker, not from plain registration.
        assertEquals(login.getString(R.string.title_tegister_social), form.findViewById<TextView>(R.id.title_tv_register).text.toString())
        // The phone is "614" plus seven random digits, ten digits in all. It is also the key used
        // later to read the SMS code.
        val phone = "614" + s.state.randomDigits(7)
        field(R.id.last_name_til).setText("Navarro"); field(R.id.phone_number_til).setText(phone)
        // Tapping the date field opens a DatePickerDialog. Its positive button accepts the date
        // already shown.
        form.findViewById<View>(R.id.date_et).performClick(); Host.idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); Host.idle()
        // Picks the first gender entry by calling the list's item click listener directly for
        // position 0, with a null parent.
        form.findViewById<AutoCompleteTextView>(R.id.gender_spinner).run { onItemClickListener.onItemClick(null, this, 0, 0) }
        form.findViewById<View>(R.id.privaci_cb).performClick(); form.findViewById<View>(R.id.terms_conditions_cb).performClick()
        // The register button must be enabled once every remaining field and both checkboxes are
        // set.
        assertTrue(form.findViewById<View>(R.id.register_mb).isEnabled)
        form.findViewById<View>(R.id.register_mb).performClick()
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is VerifyPhoneFragment && it.isResumed } })
        val verify = login.supportFragmentManager.fragments.last { it is VerifyPhoneFragment }.requireView()
        val code = s.state.smsCode(phone)!!
        // Fills the six digit fields with the six characters of the code, in order.
        listOf(R.id.digt1, R.id.digt2, R.id.digt3, R.id.digt4, R.id.digt5, R.id.digt6).forEachIndexed { i, id -> verify.findViewById<TextInputLayout>(id).editText!!.setText(code[i].toString()) }
        verify.findViewById<View>(R.id.validate_code_bt).performClick()
        assertTrue(Host.waitFor { login.supportFragmentManager.fragments.any { it is RegisterSuccessFragment && it.isResumed } })
        login.supportFragmentManager.fragments.last { it is RegisterSuccessFragment }.requireView().findViewById<View>(R.id.continue_register_btn).performClick()
        assertTrue(s.home() != null)
        assertTrue(AlsuperApplication.preferenceHelper!!.getUserData()!!.contains(email))
    }

    @Test
    fun newGoogleAccountRegistersAndReachesHome() = newSocialAccountRegistersAndReachesHome(R.id.sing_in_google, "lucia.navarro.g@correo.example")

    @Test
    fun newFacebookAccountRegistersAndReachesHome() = newSocialAccountRegistersAndReachesHome(R.id.sing_in_facebook, "mario.soto.f@correo.example")

    /**
     * Same flow as the other two variants, but the screen is turned while the registration form is
     * open.
     */
    @Test
    fun newGoogleAccountRegistersThoughTheScreenTurnsOnTheForm() = newSocialAccountRegistersAndReachesHome(R.id.sing_in_google, "elena.rios.g@correo.example", turn = true)
}

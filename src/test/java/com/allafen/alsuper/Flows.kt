package com.allafen.alsuper

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.host.Host
import com.google.android.material.textfield.TextInputLayout

/** The ways in that the tests share, driven through the screens as a user would. */
object Flows {
    /** Turns the device while [a] shows: the system saves its state and builds a new instance from it, which is returned. */
    fun <T : Activity> turned(a: T): T {
        a.recreate(); Host.idle()
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance(a.javaClass).single { it !== a }
    }

    const val CUSTOMER = "cliente@correo.example"
    const val PASSWORD = "Secreta123"

    /** From the start to the login/register coordinator, through the intro. */
    fun toLogin(): LoginCordinatorActivity {
        Host.launch()
        Host.next()!!.findViewById<View>(R.id.onboarding_continue_like_guess).performClick()
        return Host.next() as LoginCordinatorActivity
    }

    fun type(root: Activity, id: Int, text: String) {
        root.findViewById<TextInputLayout>(id).editText!!.setText(text)
    }

    /** Email login through LoginFragment; returns the coordinator after the login request was sent. */
    fun submitLogin(email: String, password: String): LoginCordinatorActivity {
        val login = toLogin()
        login.findViewById<View>(R.id.start_session_mb).performClick()
        Host.idle()
        type(login, R.id.email_til, email)
        type(login, R.id.password_til, password)
        // the fragment's own button (the coordinator's one is hidden behind it)
        login.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.start_session_mb).performClick()
        return login
    }

    /** Signs the seed customer in from the start and returns Home. */
    fun signIn(email: String = CUSTOMER, password: String = PASSWORD): HomeActivity {
        submitLogin(email, password)
        var home: Activity? = null
        Host.waitFor { home = Host.next(); home is HomeActivity }
        return home as HomeActivity
    }

    fun text(root: Activity, id: Int): String = root.findViewById<TextView>(id).text.toString()
}

// Part of the stand-in for Facebook Login (see LoginManager.kt): the screen that
// logInWithReadPermissions opens in place of Facebook's login dialog. Declare it in the app's
// manifest.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.auth.StandInTokens

/**
 * Asks for the Facebook account (email and name) and returns an access token for it (see
 * StandInTokens) with the permissions asked for, or RESULT_CANCELED.
 */
class FacebookLoginStandInActivity : Activity() {

    lateinit var emailField: EditText
        private set
    lateinit var nameField: EditText
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = (16 * resources.displayMetrics.density).toInt()
        emailField = EditText(this).apply {
            hint = "Correo de Facebook"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        nameField = EditText(this).apply { hint = "Nombre" }
        val next = Button(this).apply { text = "Continuar"; setOnClickListener { logIn() } }
        val cancel = Button(this).apply { text = "Cancelar"; setOnClickListener { setResult(RESULT_CANCELED); finish() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(this@FacebookLoginStandInActivity).apply { text = "Iniciar sesión con Facebook"; textSize = 20f })
            listOf(emailField, nameField, next, cancel).forEach {
                addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        })
    }

    private fun logIn() {
        val email = emailField.text.toString().trim()
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            emailField.error = "Escribe un correo válido"
            return
        }
        val name = nameField.text.toString().trim().ifEmpty { email.substringBefore('@') }
        val life = 60L * 24 * 3600
        setResult(RESULT_OK, Intent()
            .putExtra(EXTRA_TOKEN, StandInTokens.issue(StandInTokens.FACEBOOK, null, email, name, life))
            .putExtra(EXTRA_USER_ID, email.lowercase())
            .putExtra(EXTRA_EXPIRES, System.currentTimeMillis() + life * 1000)
            .putStringArrayListExtra(EXTRA_PERMISSIONS, intent.getStringArrayListExtra(EXTRA_PERMISSIONS) ?: arrayListOf()))
        finish()
    }

    companion object {
        const val EXTRA_PERMISSIONS = "stand-in.facebook.permissions"
        const val EXTRA_TOKEN = "stand-in.facebook.token"
        const val EXTRA_USER_ID = "stand-in.facebook.user_id"
        const val EXTRA_EXPIRES = "stand-in.facebook.expires"
    }
}

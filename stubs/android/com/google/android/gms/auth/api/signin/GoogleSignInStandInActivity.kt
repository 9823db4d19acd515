// Part of the stand-in for Google Sign-In (see GoogleSignIn.kt): the screen that GoogleSignInClient
// .signInIntent opens in place of Google's account picker. Declare it in the app's manifest.
package com.google.android.gms.auth.api.signin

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
 * Asks for the Google account (email and name) and returns it with an ID token for it (see
 * StandInTokens), or RESULT_CANCELED when the user cancels or goes back.
 */
class GoogleSignInStandInActivity : Activity() {

    lateinit var emailField: EditText
        private set
    lateinit var nameField: EditText
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = (16 * resources.displayMetrics.density).toInt()
        emailField = EditText(this).apply {
            hint = "Correo de Google"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        nameField = EditText(this).apply { hint = "Nombre" }
        val next = Button(this).apply { text = "Continuar"; setOnClickListener { signIn() } }
        val cancel = Button(this).apply { text = "Cancelar"; setOnClickListener { setResult(RESULT_CANCELED); finish() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(this@GoogleSignInStandInActivity).apply { text = "Iniciar sesión con Google"; textSize = 20f })
            listOf(emailField, nameField, next, cancel).forEach {
                addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        })
    }

    private fun signIn() {
        val email = emailField.text.toString().trim()
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            emailField.error = "Escribe un correo válido"
            return
        }
        val name = nameField.text.toString().trim().ifEmpty { email.substringBefore('@') }
        val token = StandInTokens.issue(StandInTokens.GOOGLE, intent.getStringExtra(EXTRA_CLIENT_ID), email, name, 3600)
        setResult(RESULT_OK, Intent()
            .putExtra(EXTRA_EMAIL, email)
            .putExtra(EXTRA_NAME, name)
            .putExtra(EXTRA_ID_TOKEN, token))
        finish()
    }

    companion object {
        const val EXTRA_CLIENT_ID = "stand-in.google.client_id"
        const val EXTRA_EMAIL = "stand-in.google.email"
        const val EXTRA_NAME = "stand-in.google.name"
        const val EXTRA_ID_TOKEN = "stand-in.google.id_token"
    }
}

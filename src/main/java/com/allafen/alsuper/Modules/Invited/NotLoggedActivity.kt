/*
 * Shows one of two signed-out layouts, chosen by whether the launching intent's
 * ACTIVITY_NOT_LOGGED extra equals that same constant. Both layouts supply login and register
 * buttons, found by the same IDs, which open LogInActivity or RegisterActivity on top of this
 * screen.
 */
package com.allafen.alsuper.Modules.Invited

import android.content.Intent
import android.os.Bundle
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class NotLoggedActivity : BaseActivity() {

    /**
     * Nullable because findViewById returns null if the chosen layout lacks the ID; the ?. calls
     * then attach no listener.
     */
    private var loginLogoutBtn: MaterialButton? = null
    private var registerLogoutBtn: MaterialButton? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields null, which never equals the constant, so it falls to the
        // activity_not_logged layout.
        if (intent.getStringExtra(ACTIVITY_NOT_LOGGED) == ACTIVITY_NOT_LOGGED) {
            setContentView(R.layout.fragment_not_logged_home)
            loginLogoutBtn = findViewById(R.id.login_logout_btn)
            registerLogoutBtn = findViewById(R.id.register_logout_btn)
        } else {
            setContentView(R.layout.activity_not_logged)
            loginLogoutBtn = findViewById(R.id.login_logout_btn)
            registerLogoutBtn = findViewById(R.id.register_logout_btn)
        }
        initToolbar(EMPTY)
        enableBack()
        initListeners()
    }

    private fun initListeners() {
        loginLogoutBtn?.setOnClickListener {
            startActivity(Intent(this, LogInActivity::class.java))
        }
        registerLogoutBtn?.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }
}

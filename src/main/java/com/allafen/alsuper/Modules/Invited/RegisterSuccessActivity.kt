/*
 * Completes sign-up by logging in through VerifyCodePresenter with the email and password that
 * RegisterActivity saved to preferences. getDataUser stores the returned tokens and requests the
 * user's data, setDataLogin saves that data as JSON, and openHome starts HomeActivity in a fresh
 * task.
 */
package com.allafen.alsuper.Modules.Invited

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Profile.Presenter.VerifyCodePresenter
import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.R
import com.google.gson.Gson

class RegisterSuccessActivity : BaseActivity() {
    private val presenter = VerifyCodePresenter(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_register_success)
        initListener()

    }

    private fun initListener() {
        findViewById<Button>(R.id.continue_register_btn).setOnClickListener {
            presenter.loginUser(getModel())
        }
    }

    private fun getModel(): LoginModel {
        return LoginModel(
            AlsuperApplication.preferenceHelper?.getEmail().toString(),
            AlsuperApplication.preferenceHelper?.getPassword().toString(),
            EMPTY)
    }

    /**
     * With several Auth entries, each one overwrites the previous tokens, so only the last pair is
     * kept. The user-data request is sent even when auth is null.
     */
    fun getDataUser(auth: ArrayList<Auth>?) {
        auth?.forEach { token ->
            AlsuperApplication.preferenceHelper?.putTokenFirebase(token.jwt)
            AlsuperApplication.preferenceHelper?.putRefreshToken(token.refresh_token)
        }
        presenter.getUserData(tokenAlsuper)
    }

    /**
     * Likewise, only the last UserData's JSON remains stored; a null or empty list saves nothing.
     */
    fun setDataLogin(dataLoign: ArrayList<UserData>?) {
        dataLoign?.forEach { data ->
            val gson = Gson()
            val json = gson.toJson(data)
            AlsuperApplication.preferenceHelper?.putUserData(json)
        }
    }

    fun openHome() {
        val intent = Intent(this, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}

/*
 * Decides where the app goes at launch: a link carrying a token opens PasswordActivity with that
 * token and an email, and otherwise the stored session picks HomeActivity, which gets the launch
 * extras, or OnBoardingActivity. onCreate calls getNotifications at once, and it hands off to
 * splashScreen for the session check. With a session, splashScreen asks ReFreshTokenPresenter for
 * a token refresh; the reply arrives in refreshTokenResponse, which stores the first returned jwt.
 * starLaunchSplash is a second entry point that hides the system bars and waits on a timer before
 * the same routing.
 */
package com.allafen.alsuper.Modules.OnBoarding

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Modules.Home.Presenter.ReFreshTokenPresenter
import com.allafen.alsuper.Modules.Home.Presenter.RefreshTokenInterface
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Login.PasswordActivity
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.PageStatusResponse
import com.allafen.alsuper.Network.Services.AlSuperConstants

class SplashActivity : BaseActivity(), RefreshTokenInterface, AlSuperConstants {

    private val segundos = 1
    /**
     * 1 × 1200, so the splash timer runs for 1200 ms.
     */
    private val millisecons = segundos * 1200
    /**
     * The presenter is given this activity as its RefreshTokenInterface, so refresh results come
     * back through the callbacks at the end of the class.
     */
    private var presenterRefreshToken = ReFreshTokenPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstLaunch = true
        getNotifications()
    }

    private fun starLaunchSplash() {
        fullScreenMode()
        startCount()
    }

    //Functions
    private fun fullScreenMode() {
        val decorView = window.decorView
        var uiOptions = decorView.systemUiVisibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Each step uses xor, which flips the flag against the current visibility instead of
            // forcing it on. The version checks keep each flag away from platform levels older
            // than the one that added it.
            uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        decorView.systemUiVisibility = uiOptions
    }

    private fun startCount() {
        // Counts down from 1200 ms with a 500 ms tick. onTick does nothing, so only onFinish
        // matters, and it calls getNotifications once the time is up.
        val timer: CountDownTimer = object: CountDownTimer(millisecons.toLong(), 500) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                getNotifications()
            }
        }
        timer.start()
    }

    private fun getNotifications(){
        // A non-null data URI means the activity was opened from a link; otherwise the extras,
        // such as push payloads, are treated as the notification.
        if (intent.data != null){
            val uri: Uri? = intent.data
            val scheme = EMPTY.toString()
            val path = EMPTY.toString()
            // orEmpty turns a missing token into an empty string, so a link without a token falls
            // through to the normal session routing below.
            val token = uri?.getQueryParameter(TOKEN_DEEP_LINK).orEmpty()
            // When the email parameter is missing, toString() on null gives the text "null", and
            // that is what PasswordActivity receives.
            val email = uri?.getQueryParameter(EMAIL_DEEP_LINK).toString()


            if (token.isNotBlank() && token.isNotEmpty()) {
                val intent = Intent(this, PasswordActivity::class.java)
                intent.putExtra(CODE_LINK, token)
                intent.putExtra(EMAIL_LINK, email)
                startActivity(intent)
                finish()
            } else {
                splashScreen(notification = null)
            }
        } else {
            val notifications = intent.extras
            if (notifications != null) {
                for (key in notifications.keySet()) {
                    val value = intent.extras?.getString(key)
                }
            }
            // The whole extras Bundle, which may be null, is passed on to HomeActivity under
            // PUSH_NOTIFICATION.
            splashScreen(notification = notifications)
        }
    }

    private fun splashScreen(notification: Bundle?){
        // The session has to be loaded before haveSession can answer.
        AccountManager.loadSession(this)
        if (AccountManager.haveSession()){
            refreshToken()
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra(PUSH_NOTIFICATION, notification)
            startActivity(intent)
            finish()
        }else{
            val intent = Intent(this, OnBoardingActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts onboarding as the only activity in a fresh
            // task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    fun refreshToken(){
        // Without a stored refresh token, no request is made and the current token stays in place.
        val refresh = getRefreshToken()
        if (refresh != null) {
            presenterRefreshToken.refreshToken(refresh)
        }
    }

    override fun refreshTokenResponse(refreshToken: ArrayList<Auth>?) {
        // only the first returned token is used
        refreshToken?.firstOrNull()?.jwt?.let { setNewToken(it) }
    }

    /**
     * Messages and page status from the presenter are ignored on this screen.
     */
    override fun refreshTokenMessageResponse(refreshToken: String) {}
    override fun pageStatusResponse(pageResponse: PageStatusResponse) {}
}

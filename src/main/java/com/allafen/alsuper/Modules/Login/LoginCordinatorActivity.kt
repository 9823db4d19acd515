/*
 * Runs the login entry screen: each creation signs out of Firebase, clears the guest flag and
 * shows an intro container whose buttons open the login or register fragment, or enter home as a
 * guest. Every fragment opened here gets the same AccountPresenter. getDataUser and setDataLogin
 * store tokens and the serialized profile, and callBackRegister reopens registration with supplied
 * data. Google results arrive in onActivityResult, are exchanged for a Firebase credential through
 * AccountManager, then go to the presenter. Back navigation restores container visibility from the
 * tag of the fragment left in R.id.container.
 */
package com.allafen.alsuper.Modules.Login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Helper.RegisterEvent
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Login.Presenter.AccountPresenter
import com.allafen.alsuper.Modules.Login.View.LoginFragment
import com.allafen.alsuper.Modules.Login.View.RegisterFragment
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.Login.LoginSocialModel
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson

class LoginCordinatorActivity: BaseActivity(), AlSuperConstants {

    /**
     * Built with this activity and passed into each LoginFragment and RegisterFragment, so all
     * screens here share one presenter.
     */
    var presenter= AccountPresenter(this)
    /**
     * Receives every activity result before the Google branch runs.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each creation ends any existing Firebase session before a new login starts.
        FirebaseAuth.getInstance().signOut()
        setContentView(R.layout.activity_login)

        initListeners()
        findViewById<TextView>(R.id.version_code_tv).text = "v1.6.2"
        // Guest mode is reset here; only the guest button sets it back to true.
        AlsuperApplication.preferenceHelper?.putIsGuess(false)

    }


    /**
     * Login and register hide the intro container before swapping in their fragment;
     * finishFragment makes it visible again on back.
     */
    private fun initListeners(){
        var start_session_mb=findViewById<MaterialButton>(R.id.start_session_mb)
        start_session_mb.setOnClickListener {
            findViewById<LinearLayout>(R.id.introduccion_container).visibility=View.GONE
            openFragment(LoginFragment.newInstance(presenter),LOGIN_FRAGMENT)
        }
        var continue_like_guess_mb=findViewById<MaterialButton>(R.id.continue_like_guess)
        continue_like_guess_mb.setOnClickListener {
            AlsuperApplication.preferenceHelper?.putIsGuess(true)
            openHome()
        }
        var register_bt=findViewById<TextView>(R.id.resgister_bt)
        register_bt.setOnClickListener {
            findViewById<LinearLayout>(R.id.introduccion_container).visibility=View.GONE
            // Opens with no user data and an empty message, unlike callBackRegister.
            openFragment(RegisterFragment.newInstance(presenter,null,""),REGISTER_FRAGMENT)
        }
    }

    /**
     * Pushes another register fragment onto the back stack, carrying the given user data and
     * message.
     */
    fun callBackRegister(userData: UserData?, message: String) {
        openFragment(RegisterFragment.newInstance(presenter,userData,message),REGISTER_FRAGMENT)
    }

    /**
     * Finishing this activity means back from home does not return to login.
     */
    fun openHome() {
        startActivity(Intent(this,HomeActivity::class.java))
        finish()
    }

    /**
     * The login event is logged even when the list is null. Each Auth entry writes both tokens in
     * turn, so with two entries the second pair is what the last writes leave. The user-data
     * request runs for an empty list but not for null.
     */
    fun getDataUser(arrayList: ArrayList<Auth>?) {
        val registerEvent=RegisterEvent()
        registerEvent.registerEvent(EVENT_LOGIN, EVENT_LOGIN)
        if (arrayList != null) {
            arrayList.forEach {
                AlsuperApplication.preferenceHelper?.putTokenFirebase(it.jwt)
                AlsuperApplication.preferenceHelper?.putRefreshToken(it.refresh_token)
            }
            presenter.getUserData(tokenAlsuper)
        }
    }

    /**
     * A null list stores nothing; otherwise each UserData is turned into JSON and stored in order.
     */
    fun setDataLogin(dataLoign: ArrayList<UserData>?) {
        dataLoign?.forEach {
            val data = Gson().toJson(it)
            AlsuperApplication.preferenceHelper?.putUserData(data)
        }
    }

    /**
     * Replaces the container and adds it to the back stack under the same tag, which
     * finishFragment reads back. An IllegalStateException from commit is printed and the fragment
     * is not shown.
     */
    fun openFragment(fragment : Fragment,tag: String){
        try {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.up_bottom,R.anim.up_top)
                .replace(R.id.container,fragment,tag)
                .addToBackStack(tag)
                .commit()
        }catch (exception:IllegalStateException) {
            exception.printStackTrace()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded first so the Facebook CallbackManager sees every result, whatever the request
        // code.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_CONSTANT) {
            var task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                task.getResult(ApiException::class.java)?.let { account ->
                    var idToken = account.idToken
                    // Only the ID token is used; the access token is passed as null.
                    var credential =  GoogleAuthProvider.getCredential(account.idToken, null)
                    // On success the presenter gets a model holding the Google ID token; on
                    // failure the exception message is shown.
                    AccountManager.authWhitCredential(credential,
                        { presenter.setLoginSocialGoogle(getDataLoginSocial(idToken)) },
                        { showErro(it.message)})
                } ?: showErro("Error")
            } catch (e: ApiException) {
                showErro(e.message ?: "Error")
            }
        }
    }


    fun setLoginFacebook(jwt: String) {
        presenter.setLoginSocialFacebook( getDataLoginSocial(jwt))
    }


    private fun getDataLoginSocial(credential: String?): LoginSocialModel {
        val loginSocialModel = LoginSocialModel()
        // Kotlin's toString on a null String? gives the text "null", so a null token becomes
        // "null" here.
        loginSocialModel.firebaseToken = credential.toString()
        return loginSocialModel
    }


    /**
     * The superclass pops the back stack first, so finishFragment sees the fragment that is now on
     * top.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishFragment()
    }

    /**
     * A login tag shows login_container. A register tag or no tag shows the intro container. Any
     * other tag pops once more. With no fragments at all, the intro container is shown.
     */
    fun finishFragment() {
        if (supportFragmentManager.fragments.size>0) {
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            val tag = fragment?.tag
            when {
                tag==LOGIN_FRAGMENT-> {
                    findViewById<LinearLayout>(R.id.login_container).visibility = View.VISIBLE
                }

                tag==REGISTER_FRAGMENT-> {
                    findViewById<LinearLayout>(R.id.introduccion_container).visibility = View.VISIBLE
                }

                tag==null-> {
                    findViewById<LinearLayout>(R.id.introduccion_container).visibility = View.VISIBLE
                }
                else -> {
                    try {
                        supportFragmentManager.popBackStack()
                    }catch (e: Exception) {
                        
                    }
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.introduccion_container).visibility = View.VISIBLE
        }
    }
}

/*
 * Runs the account flows of the login coordinator activity: registration with SMS verification,
 * email and password login with a Firebase messaging token, Google and Facebook sign-in, the
 * password-reset email and setting a new password. Most request methods show the view's loader,
 * call an AccountManager request with a success lambda and a failure lambda, and then dismiss the
 * loader and either open the next fragment, show a snackbar or hand data back to the view.
 * Failures from registration, social login and password login all go through userRedirect.
 * sendEmail needs setForgotPasswordFragment to have been called first, and sendPassword reports
 * only through the PasswordInterface given to the secondary constructor.
 */
package com.allafen.alsuper.Modules.Login.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Login.PasswordInterface
import com.allafen.alsuper.Modules.Login.View.ForgotPasswordFragment
import com.allafen.alsuper.Modules.Login.View.RegisterSuccessFragment
import com.allafen.alsuper.Modules.Login.View.VerifyPhoneFragment
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.Network.Models.Account.VerifyCodeSMSModel
import com.allafen.alsuper.Network.Models.EmailModel
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.allafen.alsuper.Network.Models.Login.LoginSocialModel
import com.allafen.alsuper.Network.Models.LoginObjResponse
import com.allafen.alsuper.Network.Models.LoginResponse
import com.allafen.alsuper.Network.Models.ResetPasswordModel
import com.allafen.alsuper.Network.Models.UsersRegistration
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

class AccountPresenter(val view : LoginCordinatorActivity) : AlSuperConstants {

    /**
     * Is set only by setForgotPasswordFragment, and is read only in sendEmail's failure path when
     * the error message matches.
     */
    private lateinit var forgotFragment: ForgotPasswordFragment

    /**
     * Is non-null only when the secondary constructor is used; otherwise the safe calls in
     * sendPassword drop the outcome.
     */
    private var passwordInterface : PasswordInterface? = null

    /**
     * Here view is a newly constructed LoginCordinatorActivity rather than the running one, so
     * sendPassword, which never touches view, is the method that reports anywhere.
     */
    constructor(passwordInterface: PasswordInterface) : this(LoginCordinatorActivity()) {
        this.passwordInterface = passwordInterface
    }

 fun setForgotPasswordFragment(forgotFragment: ForgotPasswordFragment){
     this.forgotFragment = forgotFragment
 }

    fun userRegistration(usersRegistration:UsersRegistration, cellPhone: String){
        view.showLoader()
        AccountManager.postRegister(usersRegistration,{ postRegistrationModel ->
            view.dismisLoader()
            // Closes the current fragment before the phone-verification fragment is opened under
            // PHONE_FRAGMENT.
            view.finishFragment()
            // The loop keeps the id of the last entry, so entries with ids 7 then 9 give "9"; an
            // empty list leaves idUser as "".
            var idUser = ""
            for (dataUser in postRegistrationModel.data.data){
                idUser = dataUser.userId.toString()
            }
            view.openFragment(VerifyPhoneFragment.newInstance(this,cellPhone,idUser,false),PHONE_FRAGMENT)
        },{errorFound ->
            userRedirect(errorFound)
        })
    }

    fun setLoginSocialGoogle(loginSocialModel: LoginSocialModel) {
        view.showLoader()
        AccountManager.postLoginSocialGoogle(loginSocialModel,{ jsonObject ->
            val bool = jsonObject["data"].isJsonObject
            view.dismisLoader()
            if (bool) {
                val loginUserResponse = Gson().fromJson(jsonObject, LoginObjResponse::class.java)
                view.callBackRegister(loginUserResponse.data.user_data, SOCIAL)

            } else {
                val loginUserResponse = Gson().fromJson(jsonObject, LoginResponse::class.java)
                view.getDataUser(loginUserResponse.data)
            }
        },{errorFound ->

            // On failure the error is shown through userRedirect, as in the Facebook path.
            userRedirect(errorFound)

        })
    }
    fun setLoginSocialFacebook(loginSocialModel: LoginSocialModel) {
        view.showLoader()

        // Uses the same branching on the shape of "data" as the Google path above.
        AccountManager.postLoginSocialFacebook(loginSocialModel,{ jsonObject ->
            /**
             * Se comprueba si el JSON que nos devuelve el sevicio es el que esperabamos para el login
             * o son los datos del usuario ya registrado
             */
            val bool = jsonObject["data"].isJsonObject
            view.dismisLoader()
            if (bool) {
                val loginUserResponse = Gson().fromJson(jsonObject, LoginObjResponse::class.java)
                view.callBackRegister(loginUserResponse.data.user_data, SOCIAL)

            } else {
                val loginUserResponse = Gson().fromJson(jsonObject, LoginResponse::class.java)
                view.getDataUser(loginUserResponse.data)
            }
        },{errorFound ->
            userRedirect(errorFound)
        })
    }

    fun verifyCode(userId:String, verifyCodeSMSModel: VerifyCodeSMSModel, isPending: Boolean){
        view.showLoader()
        AccountManager.verifyCode(userId,verifyCodeSMSModel,{ user->
            view.dismisLoader()
            view.finishFragment()
            // isPending is passed straight through to the success fragment.
            view.openFragment(RegisterSuccessFragment.newInstance(this, isPending),PHONE_FRAGMENT)
        },{errorFound->
            view.dismisLoader {
                view.showMessageSnackBar(view.window.decorView.rootView, errorFound.message)
            }
        })
    }

    fun resetCode(userId: String, verifyCodeSMSModel: VerifyCodeSMSModel){
        view.showLoader()
        AccountManager.resetCode(userId,verifyCodeSMSModel,{ data ->
            view.dismisLoader()
            view.showMessageSnackBar(view.window.decorView.rootView,
                view.getString(R.string.msj_sms_send)
            )
        },{errorFound ->
            view.dismisLoader {
                view.showMessageSnackBar(view.window.decorView.rootView, errorFound.message)
            }
        })
    }

    fun loginUser(loginData: LoginModel){
        view.showLoader()
        // The loader stays up while the token is fetched; each failure branch below dismisses it,
        // and on success the login callbacks take over.
        FirebaseMessaging.getInstance().token.addOnCompleteListener{ task ->

            if(task.isSuccessful) {
                try {
                    // Topic subscription runs before the login request; setTopicsFcm ignores the
                    // result, so a failed subscription does not stop the login.
                    setTopicsFcm("Android")
                    setTopicsFcm("General")

                    // The token has to be stored on loginData before AccountManager.login, so that
                    // the request carries it.
                    loginData.firebaseToken =
                        task.result.toString() // firebaseToken for the notifications

                    // An OLD_CLIENT entry opens registration; any other goes on to getDataUser.
                    AccountManager.login(
                        loginData,
                        LoginUserResultCallback(this, loginData),
                        { errorFound ->
                            userRedirect(errorFound)
                        }
                    )
                } catch (e : Exception){
                    view.dismisLoader {
                        // "Firebase_erros" is shown when the exception has no message.
                        view.showMessageSnackBar(view.window.decorView.rootView, e.message ?: "Firebase_erros")
                    }
                }
            } else {
                view.dismisLoader {
                    view.showMessageSnackBar(view.window.decorView.rootView, task.exception?.message ?: "Firebase_erros")
                }
            }

        }
    }

    internal fun userRedirect(errorFound: ErrorDTO) {
        // The error handling is passed as the dismissal callback rather than run alongside it.
        view.dismisLoader(UserRedirectCallback(errorFound, this))
    }

    /**
     * The success listener is empty, and failures are not observed at all.
     */
    private fun setTopicsFcm(topic : String){ FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnSuccessListener {} }

    /**
     * This method does not show the loader itself. It flags the user as logged in only when
     * preferenceHelper is non-null, then stores the data, opens home, and dismisses the loader
     * last.
     */
    fun getUserData(token:String){
        AccountManager.getDataUser(token,{ listUserData ->
            AlsuperApplication.preferenceHelper?.run {
                putIsLoging(true)
            }
            view.setDataLogin(listUserData)
            view.openHome()
            view.dismisLoader()
        },{errorFound ->
            view.dismisLoader {
                view.showMessageSnackBar(view.window.decorView.rootView, errorFound.message)
            }
        })
    }

    fun facebookLogIn(){
        // A new callback is registered on view.callbackManager each time this runs, and the
        // Facebook result reaches it through the activity's callback manager.
        LoginManager.getInstance().logInWithReadPermissions(view, listOf("email") )
        LoginManager.getInstance().registerCallback(view.callbackManager, object:
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                this@AccountPresenter.run {
                    val accessToken = loginResult.accessToken
                    // The Facebook access token is exchanged for a Firebase credential. Only after
                    // Firebase accepts it is the raw Facebook token handed to the view; a
                    // rejection logs the user out of the social session.
                    val credential = FacebookAuthProvider.getCredential(accessToken.token)
                    AccountManager.authWhitCredential(credential, {
                        view.setLoginFacebook(accessToken.token)
                    }, {
                        view.logOutSocial()
                    })
                }
            }
            // On both cancel and error, the social session is cleared before the message is shown.
            override fun onCancel() {
                view.logOutSocial()

                view.showMessageSnackBar(view.window.decorView.rootView, view.getString(R.string.canceled_order))
            }
            override fun onError(error: FacebookException) {
                view.logOutSocial()

                view.showMessageSnackBar(view.window.decorView.rootView, error.message.toString())
            }
        })
    }

    fun googleLogIn(){
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(view.getString(R.string.default_web_client_id)).requestEmail().build()
        val mGoogleSignInClient = GoogleSignIn.getClient(view, gso)
        // Signing out first keeps Google from silently reusing the previously chosen account. The
        // result comes back to the activity under request code GOOGLE_CONSTANT.
        mGoogleSignInClient.signOut()
        view.startActivityForResult(mGoogleSignInClient.signInIntent, GOOGLE_CONSTANT)
    }

    fun sendEmail(reset: EmailModel){
        view.showLoader()
        // On success, the user sees the confirmation, the loader closes, and the screen steps
        // back.
        AccountManager.sendEmail(reset,{
            view.showMessageSnackBar(view.window.decorView.rootView,view.getString(R.string.email_found))
            view.dismisLoader()
            view.onBackPressed()
        },{ error ->
            if (error.message.contains(view.getString(R.string.error_message))) {
                forgotFragment.showError(view.getString(R.string.email_not_found))
            }
            view.dismisLoader()
        })
    }

    fun sendPassword(token:String, email:String, reset: ResetPasswordModel){
        // No loader is shown here; the result object, or only the error message, is forwarded to
        // passwordInterface.
        AccountManager.sendPassword(token,email,reset,{

            passwordInterface?.onSuccess(it)

        },{
            passwordInterface?.onFailure(it.message)
        })
    }

}

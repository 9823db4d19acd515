/*
 * Connects three account screens to AccountManager. Each secondary constructor stores one activity
 * and leaves the other two view fields null, so a method meant for another screen does nothing
 * through its safe calls. Most actions follow one path: show the view's loader, call the matching
 * AccountManager operation, then either dismiss the loader and update the view on success, or on
 * failure pass dismisLoader an error callback object wrapping this presenter and the error. The
 * status constants compared in updatePhone and patchPhone come from the AlSuperConstants interface
 * this class implements.
 */
package com.allafen.alsuper.Modules.Profile.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Invited.RegisterSuccessActivity
import com.allafen.alsuper.Modules.Invited.VerifyPhoneActivity
import com.allafen.alsuper.Modules.Profile.UpdatePhoneActivity
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.Network.Models.Account.VerifyCodeSMSModel
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R

class VerifyCodePresenter(): AlSuperConstants{

    /**
     * At most one of these three fields is set, by whichever secondary constructor was used; the
     * empty primary constructor alone leaves all three null, and every call then has no visible
     * effect.
     */
    internal var viewPhone: VerifyPhoneActivity? = null
    internal var viewCodeSms: RegisterSuccessActivity? = null
    internal var viewUpdatePhone: UpdatePhoneActivity? = null

    constructor(view: VerifyPhoneActivity): this(){
        this.viewPhone = view
    }

    constructor(view: RegisterSuccessActivity): this(){
        this.viewCodeSms = view
    }

    constructor(view: UpdatePhoneActivity): this(){
        this.viewUpdatePhone = view
    }

    /**
     * Asks for a new SMS code on the phone-verification screen. On success the sent-SMS text is
     * shown in a snackbar anchored to the window's root view, and it is skipped if the activity
     * has no window or decor view.
     */
    fun resetCode(userId: String, verifyCodeSMSModel: VerifyCodeSMSModel){
        viewPhone?.showLoader()
        AccountManager.resetCode(userId, verifyCodeSMSModel, {
            viewPhone?.dismisLoader()
            viewPhone?.getString(R.string.msj_sms_send)
                    ?.let { text -> viewPhone?.window?.decorView?.rootView?.let { it1 -> viewPhone?.showMessageSnackBar(it1, text) } }
        }, { error ->
            // The error is shown once the loader has been dismissed
            viewPhone?.dismisLoader(ResetCodeErrorCallback(this, error))
        })
    }

    fun verifyCode(userId: String, verifyCodeSMSModel: VerifyCodeSMSModel){
        viewPhone?.showLoader()
        AccountManager.verifyCode(userId, verifyCodeSMSModel, {
            // The loader is dismissed before registerSucces, so the next step runs with no loader
            // showing.
            viewPhone?.dismisLoader()
            viewPhone?.registerSucces()
        }, { error ->
            viewPhone?.dismisLoader(VerifyCodeErrorCallback(this, error))
        })
    }

    fun loginUser(loginData: LoginModel){
        viewCodeSms?.showLoader()
        // On success the loader stays up and the login result goes to the view's getDataUser; the
        // loader is dismissed here only on failure.
        AccountManager.login(loginData, { lista ->
            viewCodeSms?.getDataUser(lista)
        }, { error ->
            viewCodeSms?.dismisLoader(LoginUserErrorCallback(this, error))
        })
    }

    /**
     * Shows no loader of its own, yet dismisses one at the end of success, so it expects a loader
     * already showing.
     */
    fun getUserData(token: String){
        AccountManager.getDataUser(token, { lista ->
            AlsuperApplication.preferenceHelper?.putIsLoging(true)
            AlsuperApplication.preferenceHelper?.putIsGuess(false)
            viewCodeSms?.setDataLogin(lista)
            viewCodeSms?.openHome()
            viewCodeSms?.dismisLoader()
        }, { error ->
            viewCodeSms?.dismisLoader(GetUserDataErrorCallback(this, error))
        })
    }

    fun updatePhone(userId: String, verifyCodeSMSModel: VerifyCodeSMSModel){
        viewUpdatePhone?.showLoader()
        AccountManager.updatePhone(userId, verifyCodeSMSModel, { message ->
            viewUpdatePhone?.dismisLoader()
            // Known status strings map to localized texts. For example, a message equal to SMS_SED
            // shows msj_sms_send rather than the raw string.
            if(message == SMS_SED){
                viewUpdatePhone?.getString(R.string.msj_sms_send)
                        ?.let { text -> viewUpdatePhone?.window?.decorView?.rootView?.let { it1 -> viewUpdatePhone?.showMessageSnackBar(it1, text) } }
            }
            else if(message == PHONE_VALIDATED){
                viewUpdatePhone?.window?.decorView?.rootView?.let { rootView ->
                    viewUpdatePhone?.getString(R.string.msj_phone_validated_exists)?.let { text ->
                        viewUpdatePhone?.showMessageSnackBar(rootView, text)
                    }
                }
            }
            else{
                // Any other message from the server is shown in the snackbar exactly as received.
                viewUpdatePhone?.window?.decorView?.rootView?.let {
                    viewUpdatePhone?.showMessageSnackBar(it, message)
                }
            }
        }, { error ->
            viewUpdatePhone?.dismisLoader(UpdatePhoneErrorCallback(this, error))
        })
    }

    /**
     * Follows the same pattern as updatePhone, but keyed by a token rather than a user id, and it
     * adds a PENDING status shown as msj_code_send.
     */
    fun patchPhone(token: String, verifyCodeSMSModel: VerifyCodeSMSModel){
        viewUpdatePhone?.showLoader()
        AccountManager.patchPhone(token, verifyCodeSMSModel, { message ->
            viewUpdatePhone?.dismisLoader()
            if(message == SMS_SED){
                viewUpdatePhone?.getString(R.string.msj_sms_send)?.let { text ->
                    viewUpdatePhone?.window?.decorView?.rootView?.let { rootView ->
                        viewUpdatePhone?.showMessageSnackBar(rootView, text)
                    }
                }
            }
            else if(message == PHONE_VALIDATED){
                viewUpdatePhone?.window?.decorView?.rootView?.let { rootView ->
                    viewUpdatePhone?.getString(R.string.msj_phone_validated_exists)?.let { text ->
                        viewUpdatePhone?.showMessageSnackBar(rootView, text)
                    }
                }
            }
            else if(message == PENDING){
                viewUpdatePhone?.window?.decorView?.rootView?.let { rootView ->
                    viewUpdatePhone?.getString(R.string.msj_code_send)?.let { text ->
                        viewUpdatePhone?.showMessageSnackBar(rootView, text)
                    }
                }
            }
            else{
                // Unmatched messages, including any status not listed above, appear verbatim.
                viewUpdatePhone?.window?.decorView?.rootView?.let {
                    viewUpdatePhone?.showMessageSnackBar(it, message)
                }
            }
        }, { error ->
            viewUpdatePhone?.dismisLoader(PatchPhoneErrorCallback(this, error))
        })
    }

    fun verifyCodeUpdate(userId: String, verifyCodeSMSModel: VerifyCodeSMSModel){
        viewUpdatePhone?.showLoader()
        AccountManager.verifyCodeUpdate(userId, verifyCodeSMSModel, {
            viewUpdatePhone?.dismisLoader()
            // The cellphone passed on comes from the submitted model, not from the server
            // response.
            viewUpdatePhone?.registerSucces(verifyCodeSMSModel.cellphone)
        }, { error ->
            viewUpdatePhone?.dismisLoader(VerifyCodeUpdateErrorCallback(this, error))
        })
    }
}

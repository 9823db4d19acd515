/*
 * Handles a login result list. OLD_CLIENT entries trigger a registration callback, any other entry
 * hands the whole list to the view, and the loader is dismissed for every list, null included.
 */
package com.allafen.alsuper.Modules.Login.Presenter

import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.allafen.alsuper.Network.Models.Profile.UserData

import java.util.ArrayList

internal class LoginUserResultCallback(private val presenter: AccountPresenter, private val loginData: LoginModel) :
    (ArrayList<Auth>?) -> Unit {
    override fun invoke(list: ArrayList<Auth>?) {
        // Makes getDataUser fire at most once. Three non-OLD_CLIENT entries give one call, not
        // three.
        var dataUserSent = false
        list?.forEach {
            if (it.message == presenter.OLD_CLIENT) {
                // The stub user carries only the entry's email and the password typed at login.
                val user = UserData(null, it.email, false, "", "", "", "", "", "", "", "", "", "", false, "")
                user.password = loginData.password
                presenter.view.callBackRegister(user, it.message)
            } else if (!dataUserSent) {
                dataUserSent = true
                presenter.view.getDataUser(list)
            }
        }
        presenter.view.dismisLoader()
    }
}

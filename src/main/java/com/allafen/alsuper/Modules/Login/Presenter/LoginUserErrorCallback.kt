/*
 * Forwards each login error to presenter.userRedirect without inspecting it.
 */
package com.allafen.alsuper.Modules.Login.Presenter

import com.allafen.alsuper.Network.Models.ErrorDTO

internal class LoginUserErrorCallback(private val presenter: AccountPresenter) : (ErrorDTO) -> Unit {
    override fun invoke(error: ErrorDTO) {
        presenter.userRedirect(error)
    }
}

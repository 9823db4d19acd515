/*
 * Reports a failed Facebook login by showing the error's message in a snackbar on the window's
 * root view.
 */
package com.allafen.alsuper.Modules.Login.Presenter

import com.allafen.alsuper.Network.Models.ErrorDTO

internal class FacebookLoginErrorCallback(private val presenter: AccountPresenter) : (ErrorDTO) -> Unit {
    override fun invoke(error: ErrorDTO) {
        presenter.view.showMessageSnackBar(presenter.view.window.decorView.rootView, error.message)
    }
}

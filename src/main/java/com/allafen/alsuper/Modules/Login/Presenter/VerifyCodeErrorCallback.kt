/*
 * Shows the error captured at construction through the view's showErro when the dialog callback
 * fires; the dialog itself is unused.
 */
package com.allafen.alsuper.Modules.Login.Presenter

import androidx.fragment.app.DialogFragment

import com.allafen.alsuper.Network.Models.ErrorDTO

internal class VerifyCodeErrorCallback(private val presenter: AccountPresenter, private val error: ErrorDTO) :
    (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        presenter.view.showErro(error.message)
    }
}

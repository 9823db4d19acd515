/*
 * A dialog callback that shows the captured error message through the view; the dialog passed in
 * is ignored.
 */
package com.allafen.alsuper.Modules.Login.Presenter

import androidx.fragment.app.DialogFragment

import com.allafen.alsuper.Network.Models.ErrorDTO

internal class ResetCodeErrorCallback(private val presenter: AccountPresenter, private val error: ErrorDTO) :
    (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        presenter.view.showErro(error.message)
    }
}

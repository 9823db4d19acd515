/*
 * Passes the stored error's message to the presenter's phone view through showErro, doing nothing
 * when viewPhone is null.
 */
package com.allafen.alsuper.Modules.Profile.Presenter

import androidx.fragment.app.DialogFragment

import com.allafen.alsuper.Network.Models.ErrorDTO

internal class ResetCodeErrorCallback(
    private val presenter: VerifyCodePresenter,
    private val error: ErrorDTO) : Function1<DialogFragment, Unit> {

    override fun invoke(it: DialogFragment) {
        presenter.viewPhone?.showErro(error.message)
    }
}

/*
 * Runs with a dialog fragment once an error is reported. It first marks the stored preferences as
 * not logged in, then shows the error message on the SMS code view, if one is set.
 */
package com.allafen.alsuper.Modules.Profile.Presenter

import androidx.fragment.app.DialogFragment

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Network.Models.ErrorDTO

internal class GetUserDataErrorCallback(
    private val presenter: VerifyCodePresenter,
    private val error: ErrorDTO) : Function1<DialogFragment, Unit> {

    override fun invoke(it: DialogFragment) {
        AlsuperApplication.preferenceHelper?.putIsLoging(false)
        presenter.viewCodeSms?.showErro(error.message)
    }
}

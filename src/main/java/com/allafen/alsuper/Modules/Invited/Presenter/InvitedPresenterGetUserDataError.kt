/*
 * Dialog callback for a failed user-data fetch: it stores false through
 * preferenceHelper.putIsLoging, then shows the error's message on the presenter's view. It ignores
 * the dialog it receives.
 */
package com.allafen.alsuper.Modules.Invited.Presenter

import androidx.fragment.app.DialogFragment
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Network.Models.ErrorDTO

internal class InvitedPresenterGetUserDataError(private val presenter: InvitedPresenter, private val error: ErrorDTO) : (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        AlsuperApplication.preferenceHelper?.putIsLoging(false)
        presenter.view?.showErro(error.message)
    }
}

/*
 * Error callback that shows the received ErrorDTO's message on the presenter's view, and skips
 * silently when that view is null.
 */
package com.allafen.alsuper.Modules.Invited.Presenter

import com.allafen.alsuper.Network.Models.ErrorDTO

internal class InvitedPresenterShowError(private val presenter: InvitedPresenter): (ErrorDTO) -> Unit {
    override fun invoke(it: ErrorDTO) {
        presenter.view?.showErro(it.message)
    }
}

/*
 * Dialog callback that reports a failed login as a snackbar on the root view of the presenter's
 * view. When the error message equals presenter.INVALID_CREDENTIALS, it shows the localized
 * invalid_credentials string, and otherwise the raw server message. If the view, its window or its
 * root view is null, nothing is shown.
 */
package com.allafen.alsuper.Modules.Invited.Presenter

import androidx.fragment.app.DialogFragment
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.R

internal class InvitedPresenterLoginUserError(private val error: ErrorDTO, private val presenter: InvitedPresenter) : (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        if (error.message == presenter.INVALID_CREDENTIALS) {
            presenter.view?.window?.decorView?.rootView?.let {rootView ->
                presenter.view?.getString(R.string.invalid_credentials)?.let { tx ->
                    presenter.view?.showMessageSnackBar(rootView, tx)
                }
            }
        } else {
            presenter.view?.window?.decorView?.rootView?.let{rootView ->
                presenter.view?.showMessageSnackBar(rootView, error.message)
            }
        }
    }
}

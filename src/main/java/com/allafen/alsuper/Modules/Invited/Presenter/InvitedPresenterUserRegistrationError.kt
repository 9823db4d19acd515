/*
 * Dialog callback for a failed registration. Unlike the other callbacks, it reports through
 * presenter.viewRegister, not presenter.view. A message equal to
 * presenter.FAIL_REGISTER_USER_EXISTS is replaced with the localized exists-user text, and any
 * other message is shown as received.
 */
package com.allafen.alsuper.Modules.Invited.Presenter

import androidx.fragment.app.DialogFragment
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.R

internal class InvitedPresenterUserRegistrationError(private val error: ErrorDTO, private val presenter: InvitedPresenter) : (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        val text = if(error.message == presenter.FAIL_REGISTER_USER_EXISTS) {
            presenter.viewRegister?.getString(R.string.msj_fail_register_exists_user).toString()
        } else { error.message }

        // This outer let has no safe call, so it runs even when the root view is null; only the
        // inner ?.let skips the snackbar in that case.
        presenter.viewRegister?.window?.decorView?.rootView.let { rootView ->
            rootView?.let {
                presenter.viewRegister?.showMessageSnackBar(it, text)
            }
        }
    }
}

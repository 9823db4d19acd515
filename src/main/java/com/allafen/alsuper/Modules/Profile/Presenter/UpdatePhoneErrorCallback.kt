/*
 * Anchors a snackbar with the error's message on the root view of the update-phone view's window;
 * any null along the view, window, decor view or root view chain skips it.
 */
package com.allafen.alsuper.Modules.Profile.Presenter

import androidx.fragment.app.DialogFragment

import com.allafen.alsuper.Network.Models.ErrorDTO

internal class UpdatePhoneErrorCallback(
    private val presenter: VerifyCodePresenter,
    private val error: ErrorDTO) : Function1<DialogFragment, Unit> {

    override fun invoke(it: DialogFragment) {
        presenter.viewUpdatePhone?.window?.decorView?.rootView?.let{
            presenter.viewUpdatePhone?.showMessageSnackBar(it, error.message)
        }
    }
}

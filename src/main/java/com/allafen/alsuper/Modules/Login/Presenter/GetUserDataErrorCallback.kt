/*
 * A dialog callback that calls putIsLoging(false) and then shows the captured error message; the
 * dialog argument is unused.
 */
package com.allafen.alsuper.Modules.Login.Presenter

import androidx.fragment.app.DialogFragment

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Network.Models.ErrorDTO

internal class GetUserDataErrorCallback(private val presenter: AccountPresenter, private val error: ErrorDTO) :
    (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        // The safe call skips the reset when preferenceHelper is null, but the error is still
        // shown.
        AlsuperApplication.preferenceHelper?.putIsLoging(false)
        presenter.view.showErro(error.message)
    }
}

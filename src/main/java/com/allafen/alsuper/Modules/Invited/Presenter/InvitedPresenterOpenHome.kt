/*
 * Success callback that ignores the FirebaseUser and asks the presenter's view to open home, if
 * that view exists.
 */
package com.allafen.alsuper.Modules.Invited.Presenter

import com.google.firebase.auth.FirebaseUser

internal class InvitedPresenterOpenHome(private val presenter: InvitedPresenter): (FirebaseUser) -> Unit {
    override fun invoke(it: FirebaseUser) {
        presenter.view?.openHome()
    }
}

/*
 * When its dialog callback fires, turns a login error into a response for the user. Known message
 * codes from the presenter become localized snackbars, a pending registration opens phone
 * verification, and any other message is shown verbatim. Branches are tried in order, each
 * comparing the whole message string exactly.
 */
package com.allafen.alsuper.Modules.Login.Presenter

import androidx.fragment.app.DialogFragment

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Login.View.VerifyPhoneFragment
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ErrorLoginBody
import com.allafen.alsuper.R
import com.google.gson.Gson

internal class UserRedirectCallback(private val error: ErrorDTO, private val presenter: AccountPresenter) :
    (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        when {
            error.message == presenter.INVALID_CREDENTIALS -> presenter.view.showMessageSnackBar(
                presenter.view.window.decorView.rootView,
                presenter.view.getString(
                    R.string.invalid_credentials
                )
            )
            error.message == presenter.REGISTER_PENDING -> {
                // Pending registration details are kept in preferences as JSON and parsed into
                // ErrorLoginBody to recover the user id and cellphone.
                var phoneData = Gson().fromJson(
                    AlsuperApplication.preferenceHelper?.cellPhonePending,
                    ErrorLoginBody::class.java
                )
                // Both stay empty when data is null or empty, so VerifyPhoneFragment then receives
                // empty strings.
                var phone = ""
                var userId: String = ""
                // the last pending entry wins
                phoneData.data?.forEach { userId = it.userId; phone = it.cellphone }
                // The presenter, phone, user id and true are passed to the new fragment, which
                // opens under presenter.PHONE_FRAGMENT.
                presenter.view.openFragment(
                    VerifyPhoneFragment.newInstance(
                        presenter,
                        phone,
                        userId,
                        true
                    ), presenter.PHONE_FRAGMENT
                )
            }
            error.message == presenter.INVALID_USER_TYPE -> presenter.view.showMessageSnackBar(
                presenter.view.window.decorView.rootView,
                presenter.view.getString(
                    R.string.invalid_user_type
                )
            )
            // Unlike the other branches, a disabled user gets showMessageSnackBarNoAction.
            error.message == presenter.INVALID_USER_DISABLED -> presenter.view.showMessageSnackBarNoAction(
                presenter.view.window.decorView.rootView,
                presenter.view.getString(R.string.user_disabled)
            )
            // Only an exact match with faillRequest selects the generic failure string; other
            // messages reach the else branch unchanged.
            error.message == presenter.faillRequest -> presenter.view.showMessageSnackBar(
                presenter.view.window.decorView.rootView,
                presenter.view.getString(R.string.msj_fail_request)
            )
            else -> presenter.view.showMessageSnackBar(
                presenter.view.window.decorView.rootView,
                error.message
            )
        }
    }
}

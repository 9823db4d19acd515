/*
 * Hides the update-phone view's loader and then reports success with the cellphone from the
 * VerifyCodeSMSModel given at construction; both calls are skipped when that view is null.
 */
package com.allafen.alsuper.Modules.Profile.Presenter

import com.allafen.alsuper.Network.Models.Account.VerifyCodeSMSModel

internal class VerifyCodeUpdateSuccessCallback(
    private val verifyCodeSMSModel: VerifyCodeSMSModel,
    private val presenter: VerifyCodePresenter) : Function1<String, Unit> {

    override fun invoke(it: String) {
        val cellphone = verifyCodeSMSModel.cellphone
        presenter.viewUpdatePhone?.dismisLoader()
        presenter.viewUpdatePhone?.registerSucces(cellphone)
    }
}

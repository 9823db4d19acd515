/*
 * Handles a failed home-service request. It still starts the follow-up service requests with the
 * same token, marks the home-service step finished without storing any model, and then asks the
 * presenter to re-check completeness.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.Models.ErrorDTO

internal class HomeServiceErrorCallback(
	private val carrouselesPresenter: CarrouselesPresenter,
	private val token: String,
) : Function1<ErrorDTO, Unit> {
	override fun invoke(error: ErrorDTO) {
		carrouselesPresenter.requestServices(token)
		carrouselesPresenter.orquestationCarrousel.homeService = true
		carrouselesPresenter.verifyCompleteData()
	}
}

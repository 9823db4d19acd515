/*
 * Handles a successful home-service load. It starts the follow-up service requests, marks the step
 * finished and stores the model, and only then asks the presenter whether all data has arrived.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.Models.Home.HomeServiceModel

internal class HomeServiceSuccessCallback(
	private val carrouselesPresenter: CarrouselesPresenter,
	private val token: String,
) : Function1<HomeServiceModel, Unit> {
	override fun invoke(result: HomeServiceModel) {
		carrouselesPresenter.requestServices(token)
		carrouselesPresenter.orquestationCarrousel.homeService = true
		// Stored before verifyCompleteData so that the check sees the new model.
		carrouselesPresenter.homeService = result
		carrouselesPresenter.verifyCompleteData()
	}
}

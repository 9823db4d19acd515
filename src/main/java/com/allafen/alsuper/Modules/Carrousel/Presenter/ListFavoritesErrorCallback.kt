/*
 * Handles a failed favorites-list request. An UNAUTHORIZED error refreshes the token and
 * re-requests. Any other error closes the favorites step with no data, so the remaining carrousel
 * data can still complete.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Network.Models.ErrorDTO

internal class ListFavoritesErrorCallback(
	private val carrouselesPresenter: CarrouselesPresenter,
) : Function1<ErrorDTO, Unit> {
	override fun invoke(error: ErrorDTO) {
		when (error.message) {
			// Session expired: refresh the token and request again
			carrouselesPresenter.UNAUTHORIZED -> {
				HomeActivity().refreshToken()
				// Retries with the Firebase token from preferences, or EMPTY when there is no
				// preference helper. listFavOrq stays false here, so the step remains pending
				// until the retry answers.
				carrouselesPresenter.getListFavoritesOrquestation(
					AlsuperApplication.preferenceHelper?.tokenFirebase ?: carrouselesPresenter.EMPTY
				)
			}
			else -> {
				// The error is not retried; the favorites step counts as done and listFavorites
				// keeps its previous value.
				carrouselesPresenter.orquestationCarrousel.listFavOrq = true
				carrouselesPresenter.verifyCompleteData()
			}
		}
	}
}

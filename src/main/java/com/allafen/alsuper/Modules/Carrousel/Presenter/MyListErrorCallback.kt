/*
 * Handles a failed user-lists request. An UNAUTHORIZED error refreshes the token and asks again.
 * Any other error marks the lists step done with no data, so the carrousel can still finish.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Network.Models.ErrorDTO

internal class MyListErrorCallback(
	private val carrouselesPresenter: CarrouselesPresenter,
) : Function1<ErrorDTO, Unit> {
	override fun invoke(error: ErrorDTO) {
		when (error.message) {
			// Session expired: refresh the token and request again
			carrouselesPresenter.UNAUTHORIZED -> {
				HomeActivity().refreshToken()
				// Retries with the Firebase token from preferences, or EMPTY if there is no
				// preference helper. myListOrq is left false so the step waits for the retry.
				carrouselesPresenter.getMyListOrquestation(
						AlsuperApplication.preferenceHelper?.tokenFirebase ?: carrouselesPresenter.EMPTY)
			}
			else -> {
				// A non-auth error ends the step; listUser keeps whatever value it had before.
				carrouselesPresenter.orquestationCarrousel.myListOrq = true
				carrouselesPresenter.verifyCompleteData()
			}
		}
	}
}

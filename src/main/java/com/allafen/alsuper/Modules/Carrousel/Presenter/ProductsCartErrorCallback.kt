/*
 * Handles a failed cart request. An UNAUTHORIZED error refreshes the token and re-requests the
 * cart. Other errors close the cart step so the carrousel can complete without cart data.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Network.Models.ErrorDTO

internal class ProductsCartErrorCallback(
	private val carrouselesPresenter: CarrouselesPresenter,
) : Function1<ErrorDTO, Unit> {
	override fun invoke(error: ErrorDTO) {
		when (error.message) {
			// Session expired: refresh the token and request again
			carrouselesPresenter.UNAUTHORIZED -> {
				HomeActivity().refreshToken()
				// The retry uses the Firebase token from preferences, or EMPTY if there is no
				// preference helper. productCar stays false until the retry's callback sets it.
				carrouselesPresenter.getProductsCartOrquestation(
						AlsuperApplication.preferenceHelper?.tokenFirebase
								?: carrouselesPresenter.EMPTY)
			}
			else -> {
				// Not retried: the cart step is marked done and carProdductList is left unchanged.
				carrouselesPresenter.orquestationCarrousel.productCar = true
				carrouselesPresenter.verifyCompleteData()
			}
		}
	}
}

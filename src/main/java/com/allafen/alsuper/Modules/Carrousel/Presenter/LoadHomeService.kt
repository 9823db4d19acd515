/*
 * Requests the home service for a branch. Both callbacks receive the token so they can start the
 * follow-up service requests whichever way the call ends.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.CarrouselManager

internal fun CarrouselesPresenter.loadHomeService(idBranch: Int, token: String) {
	CarrouselManager.getHomeService(
		idBranch,
		HomeServiceSuccessCallback(this, token),
		HomeServiceErrorCallback(this, token),
	)
}

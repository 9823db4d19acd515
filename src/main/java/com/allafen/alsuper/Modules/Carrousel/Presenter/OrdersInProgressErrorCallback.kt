/*
 * Any error from the in-progress orders request is reported to the view as no active order. The
 * call is skipped when no view interface is attached.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.Models.ErrorDTO

internal class OrdersInProgressErrorCallback(
	private val carrouselesPresenter: CarrouselesPresenter,
) : Function1<ErrorDTO, Unit> {
	override fun invoke(error: ErrorDTO) {
		carrouselesPresenter.carrouselesInterfaces?.orderActiveFailed()
	}
}

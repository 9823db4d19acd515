/*
 * Fetches in-progress orders using the token. Both callbacks report straight to the view,
 * bypassing the carrousel completion flags; the scope is handed only to the success callback.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.OrderManager

import kotlinx.coroutines.CoroutineScope

internal fun CarrouselesPresenter.loadOrdersInProgress(scope: CoroutineScope,token: String) {
	OrderManager.getOrdesInProgress(
		token,
		OrdersInProgressSuccessCallback(scope, this),
		OrdersInProgressErrorCallback(this),
	)
}

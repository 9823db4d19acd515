/*
 * Reduces the in-progress orders response to at most one order for the view. It reports
 * orderActive with that order, or orderActiveFailed when there is nothing to show.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.ResponseOrdersInProgress

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

internal class OrdersInProgressSuccessCallback(
	private val scope: CoroutineScope,
	private val carrouselesPresenter: CarrouselesPresenter,
) : Function1<ResponseOrdersInProgress, Unit> {
	override fun invoke(result: ResponseOrdersInProgress) {
		val list = ArrayList<OrderHistoryModel>()
		// A null data list counts as size 0, so both null and empty data go to orderActiveFailed.
		if ((result.data?.size ?: 0) > 0) {
			// Only the first order is passed on. For example, three orders in data produce a
			// one-element list.
			result.data?.first()?.let {
				list.add(it)
				carrouselesPresenter.carrouselesInterfaces?.orderActive(list)
			} ?: kotlin.run {
				carrouselesPresenter.carrouselesInterfaces?.orderActiveFailed()
			}
		} else {
			carrouselesPresenter.carrouselesInterfaces?.orderActiveFailed()
		}
	}
}

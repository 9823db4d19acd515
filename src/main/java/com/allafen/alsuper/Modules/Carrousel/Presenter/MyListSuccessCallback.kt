/*
 * Stores the user's shopping lists on the presenter and marks the lists step finished. It then
 * lets the presenter check whether all carrousel data has arrived.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

import java.util.ArrayList

internal class MyListSuccessCallback(
	private val carrouselesPresenter: CarrouselesPresenter,
) : Function1<ArrayList<ListAlsuperModel>, Unit> {
	override fun invoke(result: ArrayList<ListAlsuperModel>) {
		carrouselesPresenter.orquestationCarrousel.myListOrq = true
		carrouselesPresenter.listUser = result
		carrouselesPresenter.verifyCompleteData()
	}
}

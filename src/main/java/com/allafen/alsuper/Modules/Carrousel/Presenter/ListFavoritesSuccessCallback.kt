/*
 * Stores the loaded favorites list on the presenter and marks the favorites step finished. It then
 * asks the presenter to check whether every carrousel request is done.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

internal class ListFavoritesSuccessCallback(
	private val carrouselesPresenter: CarrouselesPresenter,
) : Function1<ListAlsuperModel, Unit> {
	override fun invoke(result: ListAlsuperModel) {
		carrouselesPresenter.orquestationCarrousel.listFavOrq = true
		carrouselesPresenter.listFavorites = result
		carrouselesPresenter.verifyCompleteData()
	}
}

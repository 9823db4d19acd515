/*
 * Stores the loaded cart on the presenter and marks the cart step finished. It then triggers the
 * presenter's check for complete carrousel data.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.Models.ProductsCartObject

internal class ProductsCartSuccessCallback(
	private val carrouselesPresenter: CarrouselesPresenter,
) : Function1<ProductsCartObject, Unit> {
	override fun invoke(result: ProductsCartObject) {
		carrouselesPresenter.orquestationCarrousel.productCar = true
		carrouselesPresenter.carProdductList = result
		carrouselesPresenter.verifyCompleteData()
	}
}

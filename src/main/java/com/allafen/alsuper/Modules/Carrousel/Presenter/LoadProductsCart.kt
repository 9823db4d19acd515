/*
 * Fetches the cart using the token. The result is routed to the cart success and error callbacks
 * bound to this presenter.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.CartManager

internal fun CarrouselesPresenter.loadProductsCart(token: String) {
	CartManager.getProductsCart(
		token, ProductsCartSuccessCallback(this), ProductsCartErrorCallback(this),
	)
}

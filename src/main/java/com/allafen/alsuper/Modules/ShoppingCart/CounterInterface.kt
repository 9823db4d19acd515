/*
 * Receives what CounterPresenter gets when it fetches the cart: the cart object on success, or the
 * error's message on failure.
 */
package com.allafen.alsuper.Modules.ShoppingCart

import com.allafen.alsuper.Network.Models.ProductsCartObject

interface CounterInterface{
    fun getCounterShoppingCar(productsCartObject: ProductsCartObject)
    fun getCounterShoppingCarMessage(message: String)
}

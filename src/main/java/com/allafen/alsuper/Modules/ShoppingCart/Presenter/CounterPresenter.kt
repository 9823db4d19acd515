/*
 * Fetches the cart with a token through CartManager and forwards either the cart object or the
 * error's message to a CounterInterface.
 */
package com.allafen.alsuper.Modules.ShoppingCart.Presenter

import com.allafen.alsuper.Modules.ShoppingCart.CounterInterface
import com.allafen.alsuper.Network.CartManager

class CounterPresenter() {

    /**
     * Stays null with the no-argument constructor, and results are then dropped.
     */
    private var counterInterface: CounterInterface? = null

    constructor(counterInterface: CounterInterface) : this() {
        this.counterInterface = counterInterface
    }

    public fun getProductsCart(token: String){
        CartManager.getProductsCart(token, {
            counterInterface?.getCounterShoppingCar(it)
        }, {
            counterInterface?.getCounterShoppingCarMessage(it.message)

        })
    }

}

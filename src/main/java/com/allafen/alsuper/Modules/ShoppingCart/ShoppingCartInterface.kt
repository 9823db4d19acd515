/*
 * Callbacks a cart view implements to receive cart contents, verification, delete and stock
 * outcomes, and a combined cart-plus-verification result.
 */
package com.allafen.alsuper.Modules.ShoppingCart

import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.VerifyCartObj

interface ShoppingCartInterface{
    fun getProductsCartResponse(productsCartObject: ProductsCartObject)
    fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj)
    /**
     * Overloaded: one form takes a Boolean delete flag, the other a text message.
     */
    fun productCartMessageResponse(isDelete: Boolean)
    fun productCartMessageResponse(message: String)
    fun validateStock(isStock : Boolean)
    fun responseCarOrquestation(carResponse: ProductsCartObject, splitResponse: VerifyCartObj)
}

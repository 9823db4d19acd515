/*
 * Turns a list of stock items into the matching cart products. It fetches the cart for the token
 * and keeps each cart product whose item id equals some stock item's sku. The result goes to the
 * presenter's orderInterface through stock(), and a failed fetch goes to orderMessageResponse with
 * the error message.
 */
package com.allafen.alsuper.Modules.Orders.Presenter

import com.allafen.alsuper.Network.CartManager
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Orders.ItemsStock

class PostCreateOrderHandler (
    private val token: String,
    private val  presenter: OrderPresenter)
    : Function1<ArrayList<ItemsStock>, Unit> {

    /**
     * Nothing is returned; the result reaches orderInterface only when the asynchronous cart
     * request calls back.
     */
    override fun invoke(items: ArrayList<ItemsStock>) {

        // Keeps the cart products whose id matches the sku of a stock item
        CartManager.getProductsCart(token,  { cartProducts ->
            val products = arrayListOf<ProductsCartModel>()
            cartProducts.items?.forEach { product ->
                items.forEach { item ->
                    item.sku?.let {
                        if (it == product.itemId) {
                            products.add(product)
                        }
                    }
                }
            }
            // An empty list is still delivered when the cart has no items or nothing matches; a
            // null orderInterface drops the result.
            presenter.orderInterface?.stock(products)
        }, { error ->
            presenter.orderInterface?.orderMessageResponse(error.message)
        } )
    }
}

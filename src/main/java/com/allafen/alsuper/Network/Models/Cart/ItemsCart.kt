/*
 * Wraps a list of CartModel lines in one items property.
 */
package com.allafen.alsuper.Network.Models.Cart

import java.util.ArrayList

class ItemsCart(items: ArrayList<CartModel>) {
    var items: ArrayList<CartModel> = ArrayList()

    init {
        this.items = items
    }
}

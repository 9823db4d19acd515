/*
 * Pushes a cart row's counter changes to its adapter: an add or a delete writes the new count into
 * the row's item, then hands the position and item to onCounterValueChange, if it is set.
 */
package com.allafen.alsuper.Modules.ShoppingCart.Adapter

import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel

class ShoppingCartCounterListener(private val item: ProductsCartModel, private val adapter: ShoppingCartAdapter, private val position: Int) : CounterView.CounterValueChangeListener {

    override fun onValueDelete(count: Float) {
        item.quantity = count
        adapter.onCounterValueChange?.invoke(position, item)
    }

    override fun onValueAdd(count: Float) {
        item.quantity = count
        adapter.onCounterValueChange?.invoke(position, item)
    }

    /**
     * Other value changes are ignored.
     */
    override fun onValueChangedListenerlue(count: Float) {
    }

}

/*
 * Connects a CounterView to one product cell. When the count goes up or down, it writes the new
 * count to the product's quantity and then reports the cell position and product through the
 * adapter's onCounterValueChange. Because the ProductModel object itself is changed, anything
 * holding that same object sees the new quantity.
 */
package com.allafen.alsuper.Modules.Departures.Adapter

import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Network.Models.Products.ProductModel

class ProductCounterValueListener(
    private val item: ProductModel,
    private val adapter: ProductsByCategoriesAdapter,
    private val position: Int
): CounterView.CounterValueChangeListener {

    /**
     * Does nothing; only add and delete events update the quantity.
     */
    override fun onValueChangedListenerlue(count: Float) {
    }

    override fun onValueDelete(count: Float) {
        item.quantity = count
        // The adapter's callback is read when the event happens, so a callback set after this
        // listener was created is still used.
        adapter.onCounterValueChange?.let { counterValueChange -> counterValueChange( position, item) }

    }

    override fun onValueAdd(count: Float) {
        item.quantity = count
        adapter.onCounterValueChange?.let { counterValueChange -> counterValueChange( position, item) }
    }

}

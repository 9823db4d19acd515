/*
 * Counter listener bound to one product row of OrderProductsAdapter. Each add or delete writes the
 * new count into the product's quantity, then passes the row position and product to the adapter's
 * onCounterDetailValueChange, if it is set. Other value changes are ignored.
 */
package com.allafen.alsuper.Modules.OrderHistory.Adapter

import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Network.Models.Products.ProductModel

class OrderProductsCounterListener(
    private val item: ProductModel,
    private val adapter: OrderProductsAdapter,
    private val position: Int
) : CounterView.CounterValueChangeListener {

    override fun onValueDelete(count: Float) {
        item.quantity = count
        adapter.onCounterDetailValueChange?.invoke(position, item)
    }

    override fun onValueAdd(count: Float) {
        item.quantity = count
        adapter.onCounterDetailValueChange?.invoke(position, item)
    }

    override fun onValueChangedListenerlue(count: Float) {
    }

}

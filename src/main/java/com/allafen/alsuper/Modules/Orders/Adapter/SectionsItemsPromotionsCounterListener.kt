/*
 * Relays counter changes for one product at a fixed row. Add and delete both store the new value
 * as the product's quantity, then report row and product through the adapter's
 * onCounterValueChange.
 */
package com.allafen.alsuper.Modules.Orders.Adapter

import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Network.Models.Products.ProductModel

class SectionsItemsPromotionsCounterListener(
    private val item: ProductModel,
    private val adapter: SectionsItemsPromotionsAdapter,
    private val position: Int
) :
    CounterView.CounterValueChangeListener {

    override fun onValueChangedListenerlue(value: Float) {
    }

    override fun onValueDelete(value: Float) {
        item.quantity = value
        adapter.onCounterValueChange?.invoke(position, item)
    }

    override fun onValueAdd(value: Float) {
        item.quantity = value
        adapter.onCounterValueChange?.invoke(position, item)
    }
}

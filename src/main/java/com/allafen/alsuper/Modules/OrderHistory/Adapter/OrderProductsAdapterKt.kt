/*
 * Declares a function type that takes an OrderProductsAdapter and a position and returns nothing.
 */
@file:JvmName("OrderProductsAdapterKt")

package com.allafen.alsuper.Modules.OrderHistory.Adapter

typealias aOrderProductsCounterListener =
        (item: OrderProductsAdapter, position: Int) -> Unit

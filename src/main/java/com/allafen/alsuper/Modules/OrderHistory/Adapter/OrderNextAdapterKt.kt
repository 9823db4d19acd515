/*
 * Declares a function type that takes an OrderProductsAdapter and a position and returns nothing.
 */
@file:JvmName("OrderNextAdapterKt")

package com.allafen.alsuper.Modules.OrderHistory.Adapter

typealias aarrayOf = (item: OrderProductsAdapter, position: Int) -> Unit

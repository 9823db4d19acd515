/*
 * One product to add to a list: format, quantity and sku, all null until set.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

class ProductToList {
    var format: String? = null
    var quantity: Int? = null
    var sku: Long? = null
}

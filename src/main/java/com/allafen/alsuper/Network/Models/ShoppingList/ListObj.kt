/*
 * List entry that pairs an ItemList with a Format enum value, a quantity and an Int sku.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

class ListObj {
    val format: Format? = null
    val item: ItemList? = null
    val quantity: Int? = null
    val sku: Int? = null
}

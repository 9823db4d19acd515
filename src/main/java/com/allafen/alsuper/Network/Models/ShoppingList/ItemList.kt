/*
 * Item name and image URL, both nullable; ListObj holds one of these as its item.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

class ItemList(
    val name : String? = null,
    val imageURL: String? = null
)

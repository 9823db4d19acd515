/*
 * One picture string from the list_pictures array of ListByIdAlsuperModel.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

class ListPicture(
    val picture: String? = null
)

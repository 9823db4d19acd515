/*
 * Wraps an eagerly created, initially empty list of shopping list models.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

class AlsuperListResponse {
    val data = ArrayList<ListAlsuperModel>()
}

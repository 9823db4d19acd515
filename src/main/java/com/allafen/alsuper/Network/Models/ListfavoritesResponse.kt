/*
 * Response body whose data starts as an empty ListAlsuperModel.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

class ListfavoritesResponse {
    val data : ListAlsuperModel = ListAlsuperModel()
}

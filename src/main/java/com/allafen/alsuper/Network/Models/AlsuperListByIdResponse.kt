/*
 * Wraps a list-by-id model that is created eagerly, so a new instance starts with non-null data.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdAlsuperModel

class AlsuperListByIdResponse {
    val data = ListByIdAlsuperModel()
}

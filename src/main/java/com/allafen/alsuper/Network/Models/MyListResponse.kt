/*
 * Response body that lists ListAlsuperModel entries under data, empty by default.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

class MyListResponse {
    val data : ArrayList<ListAlsuperModel> = ArrayList()
}

/*
 * Holds the result of a cart check: items lacking stock, the checked items, the selected branch
 * and message and error texts.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Cart.VerifyCartItems
import com.allafen.alsuper.Network.Models.Orders.ItemsStock
import com.google.gson.annotations.SerializedName

class VerifyCartObj {
    /**
     * Starts null, unlike items, which starts as an empty list; maps to key no_stock.
     */
    @SerializedName("no_stock")
    var noStock:ArrayList<ItemsStock>?=null
    val message: String = ""
    val items = ArrayList<VerifyCartItems>()
    val selected_branch: String = ""
    val error: String = ""
}

/*
 * Holds a product's stock level and status text and decides from them whether the item is out of
 * stock or has stock, so the two checks share the same two nullable fields.
 */
package com.allafen.alsuper.Network.Models

import java.io.Serializable

class StockDTO: Serializable {
    var stockLevel: Int? = null
    var stockLevelStatus: String? = null

    /**
     * Reads only the status text; stockLevel plays no part, and a null status gives false.
     */
    fun isOutOfStock(): Boolean {
        return stockLevelStatus == "outOfStock"
    }

    /**
     * Null in either field gives false; status "outOfStock" gives false at any level; any other
     * status needs stockLevel at least 1, so "inStock" with level 0 gives false.
     */
    fun haveStock(): Boolean {
        if(stockLevelStatus == null) return false
        if(stockLevel == null) return false
        else if(stockLevelStatus == "inStock") return (stockLevel!! >= 1)
        else if(stockLevelStatus == "outOfStock") return false
        else return (stockLevel!! >= 1)
    }
}

package com.allafen.alsuper.Network.Models.Orders

/**
 * data of a POST orders 404 reply: the items that lack stock; null when the reply omits them.
 */
class ErrorStockObj {
    var items: ArrayList<ItemsStock>? = null
}

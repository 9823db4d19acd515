/*
 * Describes a stock item by sku, fractional quantity and branch, all nullable.
 */
package com.allafen.alsuper.Network.Models.Orders

class ItemsStock {
    var sku: Int? = null
    var quantity: Float? = null
    var branch: Int? = null
}

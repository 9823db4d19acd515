/*
 * Groups order history entries under a date string. The date can be reassigned, but the orders
 * list reference is fixed once set.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Network.Models.Orders.OrderHistoryNewModel

class SectionStructureHistory {

    var date: String
    val orders: ArrayList<OrderHistoryNewModel>

    constructor(date: String, orders: ArrayList<OrderHistoryNewModel>) {
        this.date = date
        this.orders = orders
    }
}

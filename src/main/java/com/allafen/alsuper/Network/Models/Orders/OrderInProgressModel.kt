/*
 * Groups the order history entries listed under one date string.
 */
package com.allafen.alsuper.Network.Models.Orders

class OrderInProgressModel {
    var date : String = ""
    var orders: ArrayList<OrderHistoryModel> = ArrayList()
}

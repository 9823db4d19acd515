/*
 * Wraps an order history response whose data is a list of OrderHistoryModel.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel

class ResponseOrdersHistory {
    val data = ArrayList<OrderHistoryModel>()
}

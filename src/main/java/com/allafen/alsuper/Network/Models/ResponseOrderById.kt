/*
 * Wraps an order lookup response whose data is a list of OrderByIdModel.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel

class ResponseOrderById {
    val data = ArrayList<OrderByIdModel>()
}

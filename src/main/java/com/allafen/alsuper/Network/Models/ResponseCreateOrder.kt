/*
 * Wraps an order-creation response whose data is a nullable ResponseOrderModel.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel

class ResponseCreateOrder {
    val data: ResponseOrderModel? = null
}

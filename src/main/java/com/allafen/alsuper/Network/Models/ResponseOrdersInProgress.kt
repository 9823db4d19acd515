/*
 * Wraps in-progress orders; unlike ResponseOrdersHistory, data is nullable instead of an empty
 * list.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel

class ResponseOrdersInProgress {
    val data :ArrayList<OrderHistoryModel>?=null
}

/*
 * Wraps a substitutes response; data is a var list, so callers can replace it.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel

class ResponseListSubstitutes {
    var data = ArrayList<OrderListSubstitutdesModel>()
}

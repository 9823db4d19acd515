/*
 * Order history page: a nullable total count and a nullable list of Orders.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Orders.Orders

class OrderHistorial {
    var total:Int?=null
    var orders:ArrayList<Orders>?=null
}

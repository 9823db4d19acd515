/*
 * Groups the orders placed on one date.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.google.gson.annotations.SerializedName

class Orders(date:String, orders:ArrayList<OrderHistoryNewModel>){
    @SerializedName("date")
    var date = ""
    @SerializedName("orders")
    var orders = ArrayList<OrderHistoryNewModel>()

    init {
        this.date = date
        // Stores the caller's list itself, not a copy, so later changes to that list show here.
        this.orders = orders
    }


}

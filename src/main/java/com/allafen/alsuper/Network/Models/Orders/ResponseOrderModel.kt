/*
 * Holds a message, a numeric order id and a text tracking id, each set from the constructor.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.google.gson.annotations.SerializedName

class ResponseOrderModel(message:String, orderId:Int, trackingId:String){
    @SerializedName("message")
    var message = ""
    @SerializedName("tracking_id")
    var trackingId = ""
    @SerializedName("order_id")
    var orderId = 0

    init {
        this.message = message
        this.orderId = orderId
        this.trackingId = trackingId
    }

}

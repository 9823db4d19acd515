/*
 * Pairs a chat id with an order id, which Gson maps to chat_id and order_id.
 */
package com.allafen.alsuper.Network.Models.Chat

import com.google.gson.annotations.SerializedName

class RoomModel(chatId:String,orderId:Int) {
    @SerializedName("chat_id")
    var chatId:String = ""

    @SerializedName("order_id")
    var orderId:Int = 0

    /**
     * The constructor values overwrite the field defaults.
     */
    init{
        this.chatId=chatId
        this.orderId=orderId
    }
}

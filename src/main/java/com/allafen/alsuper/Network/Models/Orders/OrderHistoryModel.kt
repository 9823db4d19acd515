/*
 * Holds one entry of the order history list as mapped by Gson: order id, type, status, dates,
 * picker and shopper details, item count, total and status history.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.google.gson.annotations.SerializedName

class OrderHistoryModel(
    @SerializedName("order_id") var orderId: Int,
    @SerializedName("type") var type: String = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("date") var date: String = "",
    @SerializedName("deliver_date") var deliverDate: String = "",
    @SerializedName("picker_uid") var pickerUid: String = "",
    @SerializedName("items") var items: Float,
    @SerializedName("total") var total: Float,
    @SerializedName("picker_name") var pickerName: String = "",
    @SerializedName("shopper_name") var shopperName: String = "",
    @SerializedName("status_history") var statusHistory: ArrayList<ObjectStatusHistory> = ArrayList(),
    @SerializedName("rating") var rating: String?,
    @SerializedName("shopper_photo") var shopperPhoto: String?,
    dateScheduled: String
    ) {
    @SerializedName("chat_id")
    var chatId: String? = null
    /**
     * This field has no SerializedName, so Gson uses the field name isNotification as its key; it
     * defaults to false.
     */
    var isNotification: Boolean = false

    @SerializedName("date_scheduled")
    var dateScheduled: String? = dateScheduled
}

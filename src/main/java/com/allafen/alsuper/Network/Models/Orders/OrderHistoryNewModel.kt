/*
 * Holds an order history entry with the same keys as OrderHistoryModel, plus the range_hour key
 * and a display string derived from it.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.google.gson.annotations.SerializedName

class OrderHistoryNewModel (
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
    @SerializedName("date_scheduled")
    var dateScheduled: String? = dateScheduled

    @SerializedName("chat_id")
    var chatId: String? = null

    /**
     * Unlike OrderByIdModel, this reads the snake_case key range_hour.
     */
    @SerializedName("range_hour")
    var rangeHour: String? = null

    /**
     * The value is recomputed on each read by appending hrs to rangeHour, so "9-11" reads as
     * "9-11hrs"; a null rangeHour reads as "nullhrs".
     */
    val rangeHourFormat:String get() = "${rangeHour.toString()}hrs"
}

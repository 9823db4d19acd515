/*
 * Describes an order to rate: its products, type, staff photos, picker details, id, end date and
 * rated flag. urlPhoto uses type to choose which of the two photos to return.
 */
package com.allafen.alsuper.Network.Models.Rate

import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.google.gson.annotations.SerializedName

class BodyObj {

    var items : ArrayList<ProductModel>? = null

    /**
     * urlPhoto compares this case-insensitively, so "PICKUP" or "Pickup" returns pickerPhoto, and
     * null or any other value returns shopperPhoto.
     */
    var type: String? = null

    @SerializedName("shopper_photo")
    var shopperPhoto: String? = null

    @SerializedName("picker_photo")
    var pickerPhoto: String? = null

    @SerializedName("delivery_data")
    var deliveryData: DeliveryDataObj? = null

    @SerializedName("order_id")
    var orderId: Double? = null

    @SerializedName("date_end")
    var dateEnd: String? = null

    // Pickup orders show the picker's photo, all others the shopper's
    val urlPhoto: String?
        get() = when (type?.lowercase()) {
            "pickup" -> pickerPhoto
            else -> shopperPhoto
        }

    @SerializedName("order_rated")
    var orderRated : Boolean? = null

}

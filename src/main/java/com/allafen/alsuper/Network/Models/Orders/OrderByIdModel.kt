/*
 * Describes the JSON body of one order's detail as read by Gson: identifiers, staff names and
 * photos, amounts, status, address and item lists, delivery data and status history.
 * Primary-constructor properties map their keys directly. The trailing plain parameters only seed
 * body properties of the same name, which carry their own key mapping and are nullable. Every
 * value is a var, so it can be replaced after parsing.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.Paypal.PaymentMethodOrderById
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its value null; callers must
 * check amounts such as total or iva before doing arithmetic.
 */
class OrderByIdModel(
    @SerializedName("order_id") var orderId: Int?,
    @SerializedName("date") var date: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("total") var total: Float?,
    @SerializedName("picker_name") var pickername: String?,
    @SerializedName("shopper_name") var shopperName: String?,
    @SerializedName("subtotal") var subtotal: Float?,
    @SerializedName("iva") var iva: Float?,
    @SerializedName("status") var status: String?,
    @SerializedName("tracking_id") var trackingId: String?,
    @SerializedName("proxyNumber") var proxyNumber: String?,
    @SerializedName("chat_id") var chatId: String?,
    @SerializedName("notes") var notes: String?,
    @SerializedName("address") var address: ArrayList<AddressModel>?,
    @SerializedName("items") var items: ArrayList<ProductByidModel>?,
    @SerializedName("delivery_data") var deliveryData: DeliveryDataModel?,
    @SerializedName("status_history") var statusHistory: ArrayList<ObjectStatusHistory>?,
    @SerializedName("shopper_photo") var shopperPhoto: String?,
    @SerializedName("picker_photo") var pickerPhoto: String?,
    @SerializedName("rating") var rating: String?,
    @SerializedName("date_scheduled") var dateScheduled: String?,
    token: String,
    tip: Float,
    shipping: Float,
    paymentMethod: PaymentMethodOrderById,
    discount: Double,
    savings: Double,
    exchangedPoints: Int,
    firstCharge: Float,
    extraCharge: Float,
    originalCharge: Float,
    refund: Float,
    rangeHour: String,
    payback: Int,
    pos_total: Float
){
    // card_type and date_end are not constructor inputs, so they start null and are filled only
    // when the JSON carries those keys.
    @SerializedName("card_type")
    var cardType: String? = null
    @SerializedName("date_end")
    var dateEnd: String? = null

    // Required on construction, but nullable once the model is populated by Gson
    @SerializedName("token")
    var token: String? = token
    @SerializedName("tip")
    var tip: Float? = tip
    @SerializedName("shipping")
    var shipping: Float? = shipping
    @SerializedName("payment_method")
    var paymentMethod: PaymentMethodOrderById? = paymentMethod
    @SerializedName("discount")
    var discount: Double? = discount
    @SerializedName("savings")
    var savings: Double? = savings
    @SerializedName("exchanged_points")
    var exchangedPoints: Int? = exchangedPoints
    @SerializedName("first_charge")
    var firstCharge: Float? = firstCharge
    @SerializedName("extra_charge")
    var extraCharge: Float? = extraCharge
    @SerializedName("original_charge")
    var originalCharge: Float? = originalCharge
    @SerializedName("refund")
    var refund: Float? = refund
    // rangeHour and proxyNumber use camelCase JSON keys, so a response that sends range_hour would
    // leave this field unset.
    @SerializedName("rangeHour")
    var rangeHour: String? = rangeHour
    @SerializedName("payback")
    var payback: Int? = payback
    @SerializedName("pos_total")
    var pos_total: Float? = pos_total
}

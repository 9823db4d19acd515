/*
 * Summarizes one upcoming order as strings. The constructor takes every value, and the init block
 * copies each one into its serialized field.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.google.gson.annotations.SerializedName

class OrderNextModel(status:String, typeOrder:String, quantityProducts:String, totalPrice:String, dateOrrder:String){
    @SerializedName("status")
    var status: String = ""
    @SerializedName("type_order")
    var typeOrder: String = ""
    /**
     * The JSON key "products" carries the product count, as text.
     */
    @SerializedName("products")
    var quantityProducts: String = ""
    @SerializedName("total_price")
    var totalPrice: String = ""
    @SerializedName("date_order")
    var dateOrrder: String = ""

    init {
        this.status = status
        this.typeOrder = typeOrder
        this.quantityProducts = quantityProducts
        this.totalPrice = totalPrice
        this.dateOrrder = dateOrrder
    }
}

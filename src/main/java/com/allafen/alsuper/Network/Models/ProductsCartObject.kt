/*
 * Cart summary holding totals, taxes, discounts, loyalty points, coupon, tips, payment method,
 * delivery and pickup options, and the cart's items. Snake_case JSON keys map to fields through
 * SerializedName, and the other fields match their own names.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.google.gson.annotations.SerializedName

class ProductsCartObject {

    var stock: Int? = null
    var alertAlsPoint:Boolean?=null

    @SerializedName("tips")
    var tips: String?=null

    @SerializedName("alsuper_points")
    var alsuperPoints: Int=0

    @SerializedName("alsuper_discount")
    var alsuperDiscount: Float=0.0f

    @SerializedName("coupon_applied")
    val couponApplied: String=""

    /**
     * These amounts default to 0.0f, so a missing field reads as zero rather than null.
     */
    var subtotal: Float=0.0f
    var iva: Float=0.0f
    var discount: Float=0.0f
    var total: Float=0.0f

    @SerializedName("payment_method")
    val paymentMethod: ObjCardPaypal? = null

    @SerializedName("total_with_shipping")
    val totalWithShipping: Float=0.0f

    val savings: Float=0.0f

    val delivery: Boolean=false
    val pickup: Boolean=false

    var shipping: Float=0.0f

    /**
     * items stays null, not empty, when no list is given.
     */
    var items: ArrayList<ProductsCartModel>? = null
}

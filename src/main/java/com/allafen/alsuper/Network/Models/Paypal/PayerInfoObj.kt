/*
 * Holds the PayPal payer's email, id and names; Gson maps first_name and last_name onto the
 * camel-case fields.
 */
package com.allafen.alsuper.Network.Models.Paypal

import com.google.gson.annotations.SerializedName

/**
 * The PayPal account holder under "payer_info".
 */
class PayerInfoObj {
    var email: String? = null
    var payer_id: String? = null
    @SerializedName("first_name")
    var firstName: String? = null
    @SerializedName("last_name")
    var lastName: String? = null
}

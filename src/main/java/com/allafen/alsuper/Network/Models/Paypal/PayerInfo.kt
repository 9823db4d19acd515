/*
 * Maps the JSON key payer_info to a PayerInfoObj, starting from a new instance.
 */
package com.allafen.alsuper.Network.Models.Paypal

import com.google.gson.annotations.SerializedName

class PayerInfo {
    @SerializedName("payer_info")
    var payerInfo:PayerInfoObj= PayerInfoObj()

}

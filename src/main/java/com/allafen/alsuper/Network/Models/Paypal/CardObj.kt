/*
 * A card summary with brand, id and last digits, all nullable and null when absent.
 */
package com.allafen.alsuper.Network.Models.Paypal

import com.google.gson.annotations.SerializedName

class CardObj {
    var brand:String?=null
    var id:String?=null
    @SerializedName("last_digits")
    var lastDigits:String?=null

}

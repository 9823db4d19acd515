/*
 * Carries a card's type, brand and last digits. The lastDigits field reads the JSON key
 * last_digits.
 */
package com.allafen.alsuper.Network.Models.Payment

import com.google.gson.annotations.SerializedName

class CardPayPal {

    @SerializedName("type")
    var type:String = ""

    @SerializedName("brand")
    var brand:String = ""

    @SerializedName("last_digits")
    var lastDigits:String = ""

}

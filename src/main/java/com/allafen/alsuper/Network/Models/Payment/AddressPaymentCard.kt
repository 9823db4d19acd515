/*
 * Holds a card's billing address as six strings that Gson maps to snake_case JSON keys. Each field
 * starts empty, so a missing key leaves it empty rather than null.
 */
package com.allafen.alsuper.Network.Models.Payment

import com.google.gson.annotations.SerializedName

class AddressPaymentCard {
    @SerializedName("city")
    var city = ""
    @SerializedName("state")
    var state = ""
    @SerializedName("line1")
    var line1 = ""
    @SerializedName("line2")
    var line2 = ""
    @SerializedName("postal_code")
    var postal_code = ""
    @SerializedName("country_code")
    var country_code = ""
}

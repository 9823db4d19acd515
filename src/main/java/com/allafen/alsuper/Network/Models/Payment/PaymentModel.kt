/*
 * Gathers what is sent to add a card: the full number, holder, expiry, security code, billing
 * address and phone. All are serialized under snake_case keys.
 */
package com.allafen.alsuper.Network.Models.Payment

import com.google.gson.annotations.SerializedName

class PaymentModel {
    @SerializedName("card_number")
    var card_number = ""

    @SerializedName("holder_name")
    var holder_name = ""

    /**
     * Expiry parts are strings, so a value such as 05 keeps its leading zero.
     */
    @SerializedName("expiration_year")
    var expiration_year = ""

    @SerializedName("expiration_month")
    var expiration_month = ""

    @SerializedName("cvv2")
    var cvv2 = ""

    @SerializedName("address")
    var address: AddressPaymentCard = AddressPaymentCard()

    @SerializedName("phone_number")
    var phone_number = ""
}

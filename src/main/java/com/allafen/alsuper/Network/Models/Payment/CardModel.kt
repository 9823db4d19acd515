/*
 * Describes a stored card as JSON: its identifiers, brand, last digits, holder, expiry month and
 * year, and a nested billing address. Every string starts empty.
 */
package com.allafen.alsuper.Network.Models.Payment

import com.google.gson.annotations.SerializedName

class CardModel {
    /**
     * Stays false when the JSON omits is_default, because Gson keeps the default set by the
     * constructor.
     */
    @SerializedName("is_default")
    var is_default: Boolean = false

    @SerializedName("card_id")
    var card_id: String = ""

    @SerializedName("customer_id")
    var customer_id: String = ""

    @SerializedName("brand")
    var brand: String = ""

    @SerializedName("card_last_numbers")
    var card_last_numbers: String = ""

    @SerializedName("holder_name")
    var holder_name: String = ""

    @SerializedName("expiration_year")
    var expiration_year: String = ""

    @SerializedName("expiration_month")
    var expiration_month: String = ""

    @SerializedName("firebase_id")
    var firebase_id: String = ""

    /**
     * Starts as a new empty address, so it is null only if the JSON sends an explicit null.
     */
    @SerializedName("address")
    var address: AddressPaymentCard = AddressPaymentCard()
}

/*
 * Holds a customer's name, last name, email and phone number, each an empty string until Gson
 * fills it.
 */
package com.allafen.alsuper.Network.Models.Payment

import com.google.gson.annotations.SerializedName

class CustomerModel {
    @SerializedName("name")
    var name = ""

    @SerializedName("lastname")
    var lastname = ""

    @SerializedName("email")
    var email = ""

    @SerializedName("phone_number")
    var phone_number = ""
}

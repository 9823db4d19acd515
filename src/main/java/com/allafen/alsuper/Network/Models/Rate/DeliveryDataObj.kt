/*
 * Holds the picker's full name; firstName keeps only the text before the first space, so "first
 * second" gives "first".
 */
package com.allafen.alsuper.Network.Models.Rate

import com.google.gson.annotations.SerializedName

class DeliveryDataObj {

    @SerializedName("picker_name")
    var pickerName: String? = null

    val firstName: String
        get() = pickerName?.split(" ")?.first().toString()

}

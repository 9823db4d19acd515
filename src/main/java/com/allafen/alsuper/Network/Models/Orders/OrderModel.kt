/*
 * Carries a date and an hour as plain strings under JSON keys of the same names.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.google.gson.annotations.SerializedName

class OrderModel{
    @SerializedName("date")
    var date = ""
    @SerializedName("hour")
    var hour = ""

}

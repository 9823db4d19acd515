/*
 * Date and hour strings, empty by default, plus an optional express flag.
 */
package com.allafen.alsuper.Network.Models.Cart

import com.google.gson.annotations.SerializedName

class ObjScheduledDate {
    @SerializedName("date")
    var date = ""

    @SerializedName("hour")
    var hour = ""
    var express: Boolean? = null
}

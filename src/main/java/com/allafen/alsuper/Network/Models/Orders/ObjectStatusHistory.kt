/*
 * Records one status history entry, with both date and status kept as strings.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.google.gson.annotations.SerializedName

class ObjectStatusHistory {
    @SerializedName("date")
    var date: String = ""
    @SerializedName("status")
    var status: String = ""
}

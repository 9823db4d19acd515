/*
 * Maps delivery details to JSON keys with Gson; branchId is nullable, while the string fields
 * default to empty.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.google.gson.annotations.SerializedName

class DeliveryDataModel {
    @SerializedName("branch_id")
    var branchId: Int? = null

    @SerializedName("shopper_name")
    var shopperName: String = ""

    @SerializedName("picker_name")
    var pickerName: String = ""

    @SerializedName("branch_name")
    var branchName: String = ""

    /**
     * The coordinates arrive as a single string, not as a numeric pair.
     */
    @SerializedName("coordinates")
    var coordinates: String = ""

    @SerializedName("address")
    var address: String = ""
}

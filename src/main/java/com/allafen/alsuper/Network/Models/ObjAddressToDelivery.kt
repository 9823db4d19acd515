/*
 * Maps branch and client address ids from snake_case JSON keys, together with a delivery flag.
 * Every field defaults to null.
 */
package com.allafen.alsuper.Network.Models

import com.google.gson.annotations.SerializedName

class ObjAddressToDelivery {
    @SerializedName("branch_address_id")
    val branchAddressId: Int? = null

    @SerializedName("client_address_id")
    val clientAddressId: Int? = null

    @SerializedName("delivery")
    val delivery: Boolean? = null
}

/*
 * Nullable store summary read by Gson, nested in StoreByIdModel; branch_id, accept_pickup and
 * accept_delivery map through SerializedName, and the other fields map by property name.
 */
package com.allafen.alsuper.Network.Models.Shop

import com.google.gson.annotations.SerializedName

class Store(
    @SerializedName("branch_id") val branchID: Long? = null,
    val name: String? = null,
    val geozone: String? = null,
    val city: String? = null,
    @SerializedName("accept_pickup") val acceptPickup: Boolean? = null,
    @SerializedName("accept_delivery") val acceptDelivery: Boolean? = null
)

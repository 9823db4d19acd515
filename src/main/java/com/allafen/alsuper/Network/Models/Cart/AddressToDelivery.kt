/*
 * Holds a client address id and a branch id, both null until set.
 */
package com.allafen.alsuper.Network.Models.Cart

import com.google.gson.annotations.SerializedName

class AddressToDelivery {
    @SerializedName("client_address")
    var clientAddress: Int? = null

    @SerializedName("branch_id")
    var branchId: Int? = null
}

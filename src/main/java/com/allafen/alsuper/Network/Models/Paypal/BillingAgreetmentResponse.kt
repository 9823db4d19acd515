/*
 * Reads an optional list of links and a token from the key token_id. Both are null when absent.
 */
package com.allafen.alsuper.Network.Models.Paypal

import com.google.gson.annotations.SerializedName

class BillingAgreetmentResponse {
    val links:ArrayList<LinksBillingAgreetment>? = null

    @SerializedName("token_id")
    val tokenId:String?=null
}

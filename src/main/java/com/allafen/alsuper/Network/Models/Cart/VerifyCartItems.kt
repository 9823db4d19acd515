/*
 * Gson model of one item to verify. The branch and sku ids default to zero, and the item and URL
 * text default to empty strings.
 */
package com.allafen.alsuper.Network.Models.Cart

import com.google.gson.annotations.SerializedName

class VerifyCartItems {
    @SerializedName("item_branch")
    var itemBranch: Int = 0

    @SerializedName("sku")
    var sku: Int = 0

    @SerializedName("item")
    var item: String = ""

    @SerializedName("item_url")
    var itemUrl: String = ""

}

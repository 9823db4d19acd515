/*
 * Holds a named group of recommended products with a total count and a see-more flag. name and
 * items have no SerializedName, so Gson matches them by field name.
 */
package com.allafen.alsuper.Network.Models.Banner

import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.google.gson.annotations.SerializedName

class RecomendationMessage {
    var name: String? = null
        private set

    var items: ArrayList<ProductModel>? = null
        private set

    @SerializedName("total_items")
    var totalItems: Int? = null
        private set

    @SerializedName("see_more")
    var seeMore: Boolean? = null
        private set
}

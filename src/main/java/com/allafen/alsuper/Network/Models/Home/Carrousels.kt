/*
 * Describes one home carousel: an id, a title, products, category and subcategory breakdowns, a
 * deals-only flag and a total. Every field is nullable and has a private setter, so outside code
 * only reads it.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.google.gson.annotations.SerializedName

class Carrousels {
    @SerializedName("carrousel_id")
    var carrouselID: String? = null
        private set

    var categories: List<Category>? = null
        private set

    var items: ArrayList<ProductModel>? = null
        private set

    /**
     * The JSON key only_deals maps here through Gson's SerializedName.
     */
    @SerializedName("only_deals")
    var onlyDeals: Boolean? = null
        private set

    var subcategories: List<Subcategory>? = null
        private set

    var title: String? = null
        private set

    var total: Long? = null
        private set
}

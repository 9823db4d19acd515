/*
 * Describes one subcategory carousel by its id, title, banner and list of products.
 */
package com.allafen.alsuper.Network.Models.Provider

import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.google.gson.annotations.SerializedName

class SubcategoriesObj {

    /**
     * These keys spell carrousel with two r's, unlike the carousel_ keys in MiniBannerObj.
     */
    @SerializedName("carrousel_id")
    var carrouselId: String? = null

    @SerializedName("carrousel_title")
    var carrouselTitle: String? = null

    @SerializedName("cintillo_banner")
    var cintilloBanner: String? = null
    var items: ArrayList<ProductModel>? =  null
}

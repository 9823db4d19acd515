package com.allafen.alsuper.Network.Models.Banner

import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.google.gson.annotations.SerializedName

/**
 * A banner of the home slider, the promotions or a supplier page. route is the banner's image;
 * a tap leads to its department (departmentId) or to its supplier (supplierId). Only active
 * banners are shown.
 */
class BannerModel {
    @SerializedName("banner_id")
    var bannerId: Int? = null
        private set

    var name: String? = null
        private set

    var route: String? = null
        private set

    var active: Boolean = false
        private set

    @SerializedName("department_id")
    var departmentId: String? = null
        private set

    var department: String? = null
        private set

    var category: String? = null
        private set

    @SerializedName("supplier_id")
    var supplierId: Int? = null
        private set

    @SerializedName("carrousel_id")
    var carrouselId: String? = null
        private set

    /**
     * Products promoted by the banner; empty when the reply has none.
     */
    var items: ArrayList<ProductModel> = ArrayList()
        private set
}

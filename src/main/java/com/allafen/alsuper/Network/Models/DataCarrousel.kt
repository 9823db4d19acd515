package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Carrousel.CarrouselModel
import com.allafen.alsuper.Network.Models.Department.BrandsCarrousel
import com.allafen.alsuper.Network.Models.Department.CategoriesCarrousel
import com.allafen.alsuper.Network.Models.Department.SubCategoryCarrousel
import com.google.gson.annotations.SerializedName

/**
 * Describes one carousel with its items, its brand, category and subcategory lists, a title and a
 * total, all nullable and read-only outside the class.
 */
class DataCarrousel {
    var brands: ArrayList<BrandsCarrousel>? = null
    private set
    /**
     * Gson reads the JSON key carrousel_id into carrouselID, so renaming the annotation value
     * breaks that mapping.
     */
    @SerializedName("carrousel_id")
    var carrouselID: String? = null
    private set
    var categories: ArrayList<CategoriesCarrousel>? = null
    private set
    var items: ArrayList<CarrouselModel>? = null
    private set
    var subcategories: ArrayList<SubCategoryCarrousel>? = null
    private set
    var title: String? = null
    private set
    /**
     * The total is stored as its own nullable field, and nothing here derives it from the size of
     * items.
     */
    var total: Int? = null
    private set

}

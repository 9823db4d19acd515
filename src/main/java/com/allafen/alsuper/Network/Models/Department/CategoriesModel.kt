package com.allafen.alsuper.Network.Models.Department

import com.google.gson.annotations.SerializedName

/**
 * A category of a department, shown as a chip. Subcategories are shown with the same class.
 */
class CategoriesModel(categoryId: Int?, categoryName: String?) {

    @SerializedName("category_id")
    var categoryId: Int? = null

    @SerializedName("category_name")
    var categoryName: String? = null

    init {
        this.categoryId = categoryId
        this.categoryName = categoryName
    }
}

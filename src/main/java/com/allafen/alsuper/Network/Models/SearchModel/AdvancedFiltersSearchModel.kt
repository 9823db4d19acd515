/*
 * Holds one subcategory filter choice; Gson reads subcategory_id and subcategory, while isSelected
 * and priceMax keep their own names.
 */
package com.allafen.alsuper.Network.Models.SearchModel

import com.google.gson.annotations.SerializedName

class AdvancedFiltersSearchModel(
    @SerializedName("subcategory_id") var subcategoryId: Int?,
    @SerializedName("subcategory") var subcategoryName: String?,
    var isSelected: Boolean,
    var priceMax: Float
){

}

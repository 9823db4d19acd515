/*
 * Describes a subcategory by its id and name, plus a separate name field filled from the
 * subcategory key.
 */
package com.allafen.alsuper.Network.Models.Department

import com.google.gson.annotations.SerializedName

class SubCategoriesModel(subcategoryId: Int?, subcategoryName: String?) {
    /**
     * The constructor never sets this field, so it stays null unless Gson fills it from the
     * subcategory key.
     */
    @SerializedName("subcategory")
    var subcategoryNameSearch:String?=null
    @SerializedName("subcategory_id")
    var subcategoryId:Int?=null
    @SerializedName("subcategory_name")
    var subcategoryName:String?=null

    init {
        this.subcategoryId=subcategoryId
        this.subcategoryName=subcategoryName
    }
}

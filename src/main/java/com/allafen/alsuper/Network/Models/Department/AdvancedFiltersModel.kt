/*
 * Describes one subcategory filter option with its selection state and a price ceiling; Gson maps
 * the id and name from snake_case keys.
 */
package com.allafen.alsuper.Network.Models.Department

import com.google.gson.annotations.SerializedName

class AdvancedFiltersModel(subcategoryId: Int?, subcategoryName: String?, isSelected: Boolean, priceMax: Float) {
    @SerializedName("subcategory_id")
    var subcategoryId:Int?=null
    @SerializedName("subcategory_name")
    var subcategoryName:String?=null
    /**
     * isSelected and priceMax have no SerializedName, so Gson uses their field names as keys.
     */
    var isSelected:Boolean=false
    var priceMax:Float=1.0f

    init {
        this.subcategoryId=subcategoryId
        this.subcategoryName=subcategoryName
        this.isSelected=isSelected
        this.priceMax=priceMax

    }
}

/*
 * Summary of one shopping list as read by Gson; its items arrive grouped as ListByIdObj, the same
 * grouping that ListByIdAlsuperModel uses. Every field is nullable, and only variant, weight and
 * unit are var, so they can be changed after parsing.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ListAlsuperModel {

    @SerializedName("description")
    val description: String? = null

    @SerializedName("items")
    val items: ArrayList<ListByIdObj>? = null

    @SerializedName("list_id")
    val listId: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("picture")
    val picture: String? = null

    @SerializedName("public")
    val public: Boolean? = null

    @SerializedName("topic")
    val topic: String? = null

    @SerializedName("total_items")
    val totalItems : Int? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("user_id")
    val userId: String? = null

    @SerializedName("variant")
    var variant: String? = null

    @SerializedName("weight")
    var weight: String? = null

    @SerializedName("unit")
    var unit: String? = null

    /**
     * Builds the count label, treating a null totalItems as zero: 12 gives "12 productos" and null
     * gives "0 productos".
     */
    fun getTotalItemsDec(): String{
        return "${totalItems ?: 0} productos"
    }

}

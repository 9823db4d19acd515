/*
 * Detail of a single list as Gson reads it; unlike ListAlsuperModel, it also carries created_by,
 * picture_id and the list_pictures choices as ListPicture. Items arrive grouped as ListByIdObj,
 * and each group holds its ListByIdItem products. All fields are nullable vals.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ListByIdAlsuperModel {
    @SerializedName("created_by")
    val createdBy: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("items")
    val items: ArrayList<ListByIdObj>? = null

    @SerializedName("list_id")
    val listId: Int? = null

    @SerializedName("list_pictures")
    val listPictures: ArrayList<ListPicture>? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("picture")
    val picture: String? = null

    @SerializedName("picture_id")
    val pictureId: Int? = null

    @SerializedName("public")
    val public: Boolean? = null

    @SerializedName("topic")
    val topic: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("user_id")
    val userId: String? = null
}

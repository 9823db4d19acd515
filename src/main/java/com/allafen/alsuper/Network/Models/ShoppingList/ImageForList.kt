package com.allafen.alsuper.Network.Models.ShoppingList

import com.google.gson.annotations.SerializedName

/**
 * A picture that can be chosen for a list (GET lists/pictures).
 */
class ImageForList {
    @SerializedName("picture_id")
    val pictureId: Int? = null

    val picture: String? = null
}

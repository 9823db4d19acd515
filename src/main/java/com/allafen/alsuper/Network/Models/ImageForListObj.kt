/*
 * Wraps the list of pictures returned for a shopping list.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList

class ImageForListObj {
    val pictures: ArrayList<ImageForList> = ArrayList()
}

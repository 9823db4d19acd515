/*
 * Callbacks the shopping-list presenter uses to hand results back to its view. Each method carries
 * one response: topics, a message, favorites, the user's lists, images, or a single list by id.
 * Two methods deliver several lists together, in one call.
 */
package com.allafen.alsuper.Modules.ShoppingList.Presenter

import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListTopic

interface ShoppingListInterface {
    fun listTopicResponse(listTopicResponse: ArrayList<ListTopic>)

    fun shoppingListResponse(message: String)

    fun listFavoritesResponse(listFavorites: ListAlsuperModel)

    fun myListResponse(listUser: ArrayList<ListAlsuperModel>)

    fun imageForListResponse(images: ArrayList<ImageForList>)

    /**
     * listById is nullable, so implementations must handle a null result.
     */
    fun listByIdAlsuperResponse(listById: ListByIdAlsuperModel?)

    /**
     * Delivers the user's lists, the store lists and the favorites list together, in one call.
     */
    fun listOrquestationResponse(
        listUser: ArrayList<ListAlsuperModel>,
        listAlsuper: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    )

    fun myListOrquestationResponse(
        listFavorites: ListAlsuperModel,
        listUser: ArrayList<ListAlsuperModel>
    )
}

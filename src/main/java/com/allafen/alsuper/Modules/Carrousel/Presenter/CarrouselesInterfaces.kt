/*
 * Contract the carrousel presenter uses to hand loaded data and order status to its view.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Network.Models.Banner.RecomendationMessage
import com.allafen.alsuper.Network.Models.Home.HomeServiceModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

import java.util.ArrayList

interface CarrouselesInterfaces {
    /**
     * Delivers all carrousel data in one call. Only the cart and home service arguments may be
     * null; the lists and the recommendation message are always non-null.
     */
    fun responseCarrousel(
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?,
        homeService: HomeServiceModel?,
        recomendationMessage: RecomendationMessage
    )
    fun responseHomeService( homeServiceModel: HomeServiceModel )
    /**
     * Receives a one-element list holding only the first in-progress order. orderActiveFailed is
     * called instead when no order exists or the request fails.
     */
    fun orderActive(oderList : ArrayList<OrderHistoryModel> )
    fun orderActiveFailed()
}

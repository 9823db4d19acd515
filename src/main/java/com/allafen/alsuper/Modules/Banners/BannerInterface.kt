/*
 * Declares the callbacks a listener implements to receive banner results: either a message or a
 * banner list, the combined data of the banner round, or the recommendation detail data, whose
 * cart argument may be null.
 */
package com.allafen.alsuper.Modules.Banners

import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.RecomendationMessage
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

interface BannerInterface {
    fun bannerResponse(message: String)
    fun bannerResponse(bannerList: ArrayList<BannerModel>)
    fun recomendationDetail(responseListUser: ArrayList<ListAlsuperModel>, responseListFavoritos: ListAlsuperModel, recomendationMessage: RecomendationMessage, carProdductList: ProductsCartObject?)
    fun bannerOrquestation(
        responseListBanner: ArrayList<BannerModel>, responseListUser: ArrayList<ListAlsuperModel>, responseListFavoritos: ListAlsuperModel, recomendationMessage: RecomendationMessage
    )
}

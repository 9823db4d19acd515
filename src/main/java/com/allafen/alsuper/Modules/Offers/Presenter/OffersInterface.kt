/*
 * Callback contract that delivers offers results to a view through three responseOffersInterface
 * overloads: a single carousel, a combined load, or a message string.
 */
package com.allafen.alsuper.Modules.Offers.Presenter

import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.BrochureModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ResponseCarrousel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

import java.util.ArrayList

interface OffersInterface {

    fun responseOffersInterface(offerList: ResponseCarrousel)

    /**
     * The combined load carries four carousels plus the brochures, banners, user lists, favorites
     * and cart, of which the brochure, banner and cart arguments may be null.
     */
    fun responseOffersInterface(
        offerOneList: ResponseCarrousel,
        offerTwoList: ResponseCarrousel,
        offerThreeList: ResponseCarrousel,
        offerFourList: ResponseCarrousel,
        brochureList: ArrayList<BrochureModel>?,
        bannerList: ArrayList<BannerModel>?,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?
    )

    fun responseOffersInterface(message: String)
}

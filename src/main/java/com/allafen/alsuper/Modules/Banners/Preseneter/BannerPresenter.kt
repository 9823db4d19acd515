/*
 * Collects the results of four asynchronous requests into one callback, in two independent rounds:
 * a banner round (banners, user lists, favorites list, recommendation message) and a
 * recommendation detail round (user lists, favorites list, recommendation message, cart). Each
 * request method stores its payload in a field and sets its flag in that round's flag holder, on
 * success and on failure alike, then calls the round's check. The check calls the listener only
 * when all four flags are true, then replaces the data fields with fresh defaults and clears the
 * flags. Callers must start all four requests of a round, or the listener is never called.
 */
package com.allafen.alsuper.Modules.Banners.Preseneter

import com.allafen.alsuper.Modules.Banners.BannerInterface
import com.allafen.alsuper.Network.BannerManager
import com.allafen.alsuper.Network.CartManager
import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.RecomendationMessage
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.ShoppingListManager

class BannerPresenter {
    private var brochureOrquestation: BannerOrquestation = BannerOrquestation()
    /**
     * Flags for the detail round; the banner round uses brochureOrquestation, so the two rounds
     * complete separately.
     */
    private var recomendationOrquestation: RecomendationDetailOquestation = RecomendationDetailOquestation()
    //banners
    private var responseListBanner: ArrayList<BannerModel> = ArrayList()
    // user lists
    private var responseListUser: ArrayList<ListAlsuperModel> = ArrayList()
    /**
     * These fields are shared by both rounds; either round's completion check replaces them with
     * fresh defaults.
     */
    private var responseListFavoritos: ListAlsuperModel = ListAlsuperModel()
    // recomendation
    private var recomendationMessage = RecomendationMessage()

    /**
     * Null when built with the no-argument constructor; results are then still gathered and reset,
     * but the ?. calls skip delivery.
     */
    private var bannerInterface: BannerInterface? = null

    //recomendation detail
    private var carProdductList: ProductsCartObject? = null

    constructor(bannerInterface: BannerInterface){
        this.bannerInterface = bannerInterface
    }
    constructor(){
    }


    /**
     * Starts the recommendation request of the detail round; page and limit are passed straight to
     * BannerManager.
     */
    fun getRecomendationsDetailOrq(token: String, branchId: Int, page: Int, limit: Int){
        BannerManager.getRecomendations(token, branchId, page, limit,
            { payload ->
                recomendationOrquestation.recomendation = true
                // The message is replaced only when the payload carries one; otherwise the default
                // RecomendationMessage stays and is what the listener gets.
                payload.data?.message?.let {
                    recomendationMessage = it
                }
                validateRecomendationsDetail()
            },
            {
                // A failed request still marks its flag so the round can finish; its data keeps
                // the default value.
                recomendationOrquestation.recomendation = true
                validateRecomendationsDetail()
            }
        )
    }

    fun recomendationListDetailOrq(token: String){
        ShoppingListManager.getMyLists(token,
            { payload ->
                recomendationOrquestation.myListOrq = true
                responseListUser = payload

                validateRecomendationsDetail()
            },
            {
                recomendationOrquestation.myListOrq = true
                validateRecomendationsDetail()
            }
        )
    }

    fun recomendationFavoritesDetailOrq(token: String){
        ShoppingListManager.getListsFavorites(token,
            { payload ->
                recomendationOrquestation.listFavOrq = true
                responseListFavoritos = payload

                validateRecomendationsDetail()
            },
            {
                recomendationOrquestation.listFavOrq = true
                validateRecomendationsDetail()
            }
        )
    }

    fun recomendatioCartByIdDetailOrq(token: String){
        CartManager.getProductsCart(token,
            { payload ->
                recomendationOrquestation.productCar = true
                // Cart stays null on failure, so recomendationDetail receives null for
                // carProdductList.
                carProdductList = payload

                validateRecomendationsDetail()
            },
            {
                recomendationOrquestation.productCar = true
                validateRecomendationsDetail()
            }
        )
    }

    // Delivers the detail data once all four requests have finished, then resets the state
    private fun validateRecomendationsDetail(){
        // Example: after lists, favorites and message arrive, the check returns without doing
        // anything; the cart response makes all four flags true and delivery runs.
        if (recomendationOrquestation.myListOrq && recomendationOrquestation.listFavOrq && recomendationOrquestation.recomendation && recomendationOrquestation.productCar){

            bannerInterface?.recomendationDetail(responseListUser, responseListFavoritos, recomendationMessage,carProdductList)

            // Fields are reassigned to new objects rather than cleared, so the instances just
            // handed to the listener are not emptied by the reset.
            responseListFavoritos = ListAlsuperModel()
            responseListUser = ArrayList()
            recomendationMessage = RecomendationMessage()
            carProdductList = null

            // Clearing the flags lets a new set of four requests start another round on the same
            // presenter.
            recomendationOrquestation.myListOrq = false
            recomendationOrquestation.listFavOrq =false
            recomendationOrquestation.recomendation = false
            recomendationOrquestation.productCar = false
        }
    }


    fun getRecomendationsOrquestation(token: String, branchId: Int, page: Int, limit: Int){
        BannerManager.getRecomendations(token, branchId, page, limit,
            { payload ->
                brochureOrquestation.recomendation = true
                payload.data?.message?.let {
                    recomendationMessage = it
                }
                verifyCompleteData()
            },
            {
                brochureOrquestation.recomendation = true
                verifyCompleteData()
            }
        )
    }

    fun getMyListOrquestation(token: String){
        ShoppingListManager.getMyLists(token,
            { payload ->
                brochureOrquestation.myListOrq = true
                responseListUser = payload

                verifyCompleteData()
            },
            {
                brochureOrquestation.myListOrq = true
                verifyCompleteData()
            }
        )
    }
    fun getListFavoritesOrquestation(token: String){
        ShoppingListManager.getListsFavorites(token,
            { payload ->
                brochureOrquestation.listFavOrq = true
                responseListFavoritos = payload

                verifyCompleteData()
            },
            {
                brochureOrquestation.listFavOrq = true
                verifyCompleteData()
            }
        )
    }
    fun getBannersOrquestation( typePlatform: Int, type: Int, branchId: Int){
        BannerManager.getBanners( typePlatform, type, branchId,
            { payload ->
                brochureOrquestation.brochure = true
                // On failure the banner list stays empty, so bannerOrquestation gets an empty list
                // rather than nothing.
                responseListBanner = payload
                verifyCompleteData()
            }, { error ->
                brochureOrquestation.brochure = true
                verifyCompleteData()
            })
    }

    // Delivers the banner data once all four requests have finished, then resets the state
    private fun verifyCompleteData(){
        // The order in which the four responses arrive does not matter; whichever sets the last
        // flag triggers delivery.
        if (brochureOrquestation.brochure && brochureOrquestation.myListOrq && brochureOrquestation.listFavOrq && brochureOrquestation.recomendation){

            bannerInterface?.bannerOrquestation(responseListBanner, responseListUser, responseListFavoritos, recomendationMessage)

            responseListFavoritos = ListAlsuperModel()
            responseListUser = ArrayList()
            responseListBanner = ArrayList()
            recomendationMessage = RecomendationMessage()

            brochureOrquestation.brochure = false
            brochureOrquestation.myListOrq = false
            brochureOrquestation.listFavOrq =false
            brochureOrquestation.recomendation = false
        }
    }
}

/*
 * Collects five pieces of carousel data and delivers them to the view in a single
 * responseCarrousel call: the user's lists, the favorites list, cart products, the home service
 * and a recommendation message. Each request runs on its own, either in an IO coroutine or through
 * a manager callback. verifyCompleteData checks one completion flag per source in
 * orquestationCarrousel. When all five flags are true, it hands the stored results to the
 * interface and resets the flags and results for the next cycle.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Network.BannerManager
import com.allafen.alsuper.Network.Models.Banner.RecomendationMessage
import com.allafen.alsuper.Network.Models.Banner.RecomendationsModel
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.Home.HomeServiceModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.Network.ShoppingListManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CarrouselesPresenter : AlSuperConstants {

    internal var carrouselesInterfaces: CarrouselesInterfaces? = null
    var homeService : HomeServiceModel? = null
    var orquestationCarrousel = CarrouselOrquestation()

    var listUser= ArrayList<ListAlsuperModel>()
    var listFavorites= ListAlsuperModel()
    var carProdductList : ProductsCartObject? = null
    private var recomendationMessage : RecomendationMessage = RecomendationMessage()


    constructor(){}
    constructor(carrouselesInterfaces: CarrouselesInterfaces){
        this.carrouselesInterfaces = carrouselesInterfaces
    }


    fun getRecomendationsOrquestation(token:String,branchId:Int,page:Int,limit:Int){
        // The error path also sets the flag, so a failed recommendation call still lets the data
        // be delivered; the message then stays at its current value, which is an empty
        // RecomendationMessage after a reset.
        BannerManager.getRecomendations(token,branchId,page,limit, { success: RecomendationsModel ->
            orquestationCarrousel.recomendation = true
            // If data or message is null, the previous message is kept.
            success.data?.message?.let { recomendation->
                recomendationMessage = recomendation
            }
            verifyCompleteData()
        }, { error: ErrorDTO ->
            orquestationCarrousel.recomendation = true
            verifyCompleteData()
        })
    }

    fun getHomeService(idBranch : Int, token:String) {
        CoroutineScope(Dispatchers.IO).launch {
            loadHomeService(idBranch,token)
        }
    }

    /**
     * Only three of the five sources are requested here; getHomeService and
     * getRecomendationsOrquestation must also be called, or the homeService and recomendation
     * flags stay false and nothing is delivered.
     */
    internal fun requestServices(token:String) {
        getMyListOrquestation(token)
        getListFavoritesOrquestation(token)
        getProductsCartOrquestation(token)
    }

    fun getOrdersInProgress(token:String) {
        CoroutineScope(Dispatchers.IO).launch {
            loadOrdersInProgress(this,token)
        }
    }


    fun getMyListOrquestation(token: String){
        CoroutineScope(Dispatchers.IO).launch {
            // A guest skips the network call and marks the flag done at once; a null
            // preferenceHelper compares unequal to true, so the lists are fetched.
            if(AlsuperApplication.preferenceHelper?.isGuess == true) {
                orquestationCarrousel.myListOrq = true
                verifyCompleteData()
            } else {
                // The callbacks get this presenter so they can reach its state.
                ShoppingListManager.getMyLists(token, MyListSuccessCallback(this@CarrouselesPresenter), MyListErrorCallback(this@CarrouselesPresenter))
            }
        }
    }

    fun getListFavoritesOrquestation(token: String){
        CoroutineScope(Dispatchers.IO).launch {
            if(AlsuperApplication.preferenceHelper?.isGuess == true) {
                orquestationCarrousel.listFavOrq = true
                verifyCompleteData()
            } else {
                ShoppingListManager.getListsFavorites(token,ListFavoritesSuccessCallback(this@CarrouselesPresenter),ListFavoritesErrorCallback(this@CarrouselesPresenter))
            }
        }
    }

    fun getProductsCartOrquestation(token: String){
        CoroutineScope(Dispatchers.IO).launch {
            loadProductsCart(token)
        }
    }

    // Delivers the collected data once every request has finished, then resets the state
    @Synchronized
    internal fun verifyCompleteData(){
        // @Synchronized matters because completions arrive from different threads. Example: if
        // four flags are set and the last two callers raced, both could see all true, and one
        // could reset fields while the other delivers.
        if(orquestationCarrousel.myListOrq &&
            orquestationCarrousel.listFavOrq &&
            orquestationCarrousel.productCar &&
            orquestationCarrousel.homeService &&
            orquestationCarrousel.recomendation)
        {
            // The current objects are passed first. The fields are then pointed at new objects
            // rather than cleared, so the lists the interface just received are not emptied.
            carrouselesInterfaces?.responseCarrousel(listUser,listFavorites,carProdductList,homeService,recomendationMessage)

            orquestationCarrousel.myListOrq             = false
            orquestationCarrousel.listFavOrq            = false
            orquestationCarrousel.productCar            = false
            orquestationCarrousel.homeService           = false
            orquestationCarrousel.recomendation         = false
            recomendationMessage                        = RecomendationMessage()
            listUser                                    = ArrayList()
            listFavorites                               = ListAlsuperModel()
            // Unlike homeService, which returns to null, the cart resets to an empty object.
            carProdductList                             = ProductsCartObject()
            homeService                                 = null
        }
    }

}

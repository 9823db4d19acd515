/*
 * Runs three independent requests (provider details, the user's lists and the favorites list) and
 * passes their results to a ProviderInterface in a single call once all three have finished. Each
 * callback, on success or failure, sets its flag in the shared ProviderOrquestation and then calls
 * verifyCompleteData. Callers may start the requests in any order, but all three must be started
 * before anything is delivered. After delivery, the results and flags are reset, so the next round
 * needs all three requests again.
 */
package com.allafen.alsuper.Modules.Providers.Presenter

import com.allafen.alsuper.Network.Models.Provider.ResponseProvider
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.ProviderManager
import com.allafen.alsuper.Network.ShoppingListManager

class ProviderPresenter {

    private var providerOrquestation = ProviderOrquestation()
    private var responseListUser = arrayListOf<ListAlsuperModel>()
    private var responseListFavoritos = ListAlsuperModel()
    private var responseProvider = ResponseProvider()

    /**
     * Stays null with the no-argument constructor, in which case results are dropped but the state
     * is still reset.
     */
    private var providerInterface : ProviderInterface? = null

    constructor()

    constructor(providerInterface: ProviderInterface){
        this.providerInterface = providerInterface
    }

    fun getProvider(idSupplier :Int, typePlatform : Int, branchId : Int){
        ProviderManager.getProvider(idSupplier,typePlatform, branchId,{
            providerOrquestation.provider = true
            responseProvider = it
            verifyCompleteData()
        },{
            // A failure still counts as finished so the other results are not held back, and
            // responseProvider keeps its fresh default object.
            providerOrquestation.provider = true
            verifyCompleteData()
        })
    }

    fun getMyListOrquestation(token : String){
        ShoppingListManager.getMyLists(token,{
            providerOrquestation.myListOrq = true
            responseListUser = it
            verifyCompleteData()
        },{
            providerOrquestation.myListOrq = true
            verifyCompleteData()
        })
    }

    fun getListFavoritesOrquestation(token : String){
        ShoppingListManager.getListsFavorites(token,{
            providerOrquestation.listFavOrq = true
            responseListFavoritos = it
            verifyCompleteData()
        },{
            providerOrquestation.listFavOrq = true
            verifyCompleteData()
        })
    }

    private fun verifyCompleteData(){
        if (providerOrquestation.provider
            && providerOrquestation.myListOrq
            && providerOrquestation.listFavOrq
            ){
            providerInterface?.responseOrqProvider(
                responseProvider,
                responseListUser,
                responseListFavoritos
            )
            //LIMPIEZA DE VARIABLES
            responseListFavoritos = ListAlsuperModel()
            responseListUser = arrayListOf<ListAlsuperModel>()
            responseProvider = ResponseProvider()
            //LIMPIEZA DEL ORQUESTADOPR
            providerOrquestation.provider = false
            providerOrquestation.myListOrq= false
            providerOrquestation.listFavOrq= false
        }
    }
}

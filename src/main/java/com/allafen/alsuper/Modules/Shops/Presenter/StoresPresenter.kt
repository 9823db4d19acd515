/*
 * Forwards store, shipping-availability, pickup-availability and polygon requests to StoresManager
 * and relays each outcome to an optional StoresInterface. Store results and every error message go
 * to storesResponse, while availability results go to responseAllStores, with a null result
 * replaced by an empty list. The polygon request sets the shared completion flag on success and on
 * failure, keeps the result only on success, and then reports through verifyCompletaDataPolygon.
 * With the no-argument constructor no interface is set, so every callback is dropped.
 */
package com.allafen.alsuper.Modules.Shops.Presenter

import com.allafen.alsuper.Modules.Shops.StoresInterface
import com.allafen.alsuper.Network.Models.Shop.CoordinatesPolygon
import com.allafen.alsuper.Network.Models.StoreTypePolygon
import com.allafen.alsuper.Network.StoresManager

class StoresPresenter {

    private var storesInterface : StoresInterface?= null
    private var storePolygonOrquestation = StorePolygonOrquestation()
    private var storeTypePolygon = StoreTypePolygon()


    constructor(){
    }
    constructor(
        storesInterface: StoresInterface
    ){
        this.storesInterface = storesInterface
    }


    fun getStores(token:String, city:String){
        StoresManager.getSotres(token, city, { storesResponse ->
            this.storesInterface?.storesResponse(storesResponse)

        }, {
                error ->
            this.storesInterface?.storesResponse(error.message)
        })
    }


    fun getShppingAvailabilityAll(token:String, branchId:String, date:String){
        StoresManager.getShippingAvailability(token, branchId, date, {
                respose ->
            this.storesInterface?.responseAllStores(respose ?: arrayListOf())

        }, { error ->
            this.storesInterface?.storesResponse(error.message)
        })
    }

    fun getPickupAvailabilityAll(token:String, branchId:String, date:String){
        StoresManager.getPickupAvailability(token, branchId, date, {
                respose ->
            this.storesInterface?.responseAllStores(respose ?: arrayListOf())

        }, { error ->
            this.storesInterface?.storesResponse(error.message)
        })
    }

    fun getStoresPolygon(token:String,coordinatesPolygon: CoordinatesPolygon){

        StoresManager.getSotresPolygon(token, coordinatesPolygon, { storesResponse ->
            storePolygonOrquestation.storePolygon = true
            storeTypePolygon = storesResponse
            verifyCompletaDataPolygon()

        }, {
                // Failure also marks completion, so the view still receives storeTypePolygon,
                // which is either the default built at construction or an earlier result.
                error ->  storePolygonOrquestation.storePolygon = true
            verifyCompletaDataPolygon()
        })
    }

    // Hands the polygon result to the view once the polygon request has finished
    private fun verifyCompletaDataPolygon(){
        if (storePolygonOrquestation.storePolygon){
            this.storesInterface?.storesPolygonResponse(storeTypePolygon)
        }

    }


}

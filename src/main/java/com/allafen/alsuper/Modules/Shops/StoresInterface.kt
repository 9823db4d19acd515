/*
 * Callbacks a store data source uses to return results: service hours for all stores, pickup
 * availability, a store list or a message through the overloaded storesResponse, and a nullable
 * polygon.
 */
package com.allafen.alsuper.Modules.Shops

import com.allafen.alsuper.Network.Models.Shop.HourService
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Models.StoreTypePolygon

interface StoresInterface {


    fun responseAllStores(storeById: ArrayList<HourService>)
    fun pickupAvailabilityRsponse(hourServiceList: ArrayList<HourService>)
    fun storesResponse(message: String)
    fun storesResponse(message: ArrayList<StoreModel>)
    fun storesPolygonResponse(storeTypePolygon: StoreTypePolygon?)

}

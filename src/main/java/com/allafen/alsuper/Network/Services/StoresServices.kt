/*
 * Looks up stores in several ways. It fetches all stores filtered by the ecommerce flag, one store
 * by branch id, the delivery or pickup slots of a branch for a date, and the stores near a set of
 * polygon coordinates. The two slot calls take the same parameters and response type and differ
 * only in path. All calls send the Authorization value.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.PickupAvailabilityResponse
import com.allafen.alsuper.Network.Models.Shop.CoordinatesPolygon
import com.allafen.alsuper.Network.Models.StoreByIdResponse
import com.allafen.alsuper.Network.Models.StorePolygonResponse
import com.allafen.alsuper.Network.Models.StoreResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StoresServices {
    @GET("stores?")
    fun getStores(@Header("Authorization")token:String,@Query("ecommerce")isEcomerce:Boolean):Call<StoreResponse>

    @GET("stores/{branch_id}")
    fun getStoreById(@Header("Authorization")token:String,@Path("branch_id")branchId:String):Call<StoreByIdResponse>

    @GET("stores/delivery-slots/{branch_id}")
    fun getShippingAvailability(@Header("Authorization")token:String, @Path("branch_id")branchId:String, @Query("date")date:String):Call<PickupAvailabilityResponse>

    @GET("stores/pickup-slots/{branch_id}")
    fun getPickupAvailability(@Header("Authorization")token:String, @Path("branch_id")branchId:String, @Query("date")date:String):Call<PickupAvailabilityResponse>

    /**
     * This is a POST, so the CoordinatesPolygon travels in the request body rather than in the
     * query string.
     */
    @POST("stores/near")
    fun getStoresPolygon(@Body body:CoordinatesPolygon, @Header("Authorization")token:String):Call<StorePolygonResponse>
}

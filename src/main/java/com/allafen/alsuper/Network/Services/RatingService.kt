/*
 * Fetches the rated order for a branch and posts a rating for an order; both calls need the
 * Authorization value.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.Rate.LastRateOrderMdel
import com.allafen.alsuper.Network.Models.Rate.RateModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RatingService {
    @GET("get-rated-order")
    fun getRatedOrder(@Query("branch")branchId: Int, @Header("Authorization") token:String):Call<LastRateOrderMdel>

    /**
     * The order id goes in the path and the RateModel in the body, so one body type serves any
     * order.
     */
    @POST("orders/{order_id}/rate")
    fun postRating(@Body body: RateModel, @Path("order_id") orderId:Int, @Header("Authorization") token:String):Call<AlSuperResponce>
}

/*
 * Declares the carousel and home-service fetches, each scoped to a branch id.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.Home.HomeServiceModel
import com.allafen.alsuper.Network.Models.ResponseCarrousel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CarrouselService {
    /**
     * Every argument is a non-null String, so all six filters are always sent. Both ids fill path
     * segments, and page 2 with limit 20 travel as "2" and "20".
     */
    @GET("carrousels/{branch_id}/{carrousel_id}")
    fun getCarrouselById(
        @Path("branch_id") branchId:String,
        @Path("carrousel_id") carouselId:String,
        @Query("categoria") categoria:String,
        @Query("subcategoria") subcategoria:String,
        @Query("marca") marca:String,
        @Query("orden") orden:String,
        @Query("page") page:String,
        @Query("limit") limit:String
    ):Call<ResponseCarrousel>

    @GET("home-serv")
    fun getHomeService(@Query("branch") branchId:Int):Call<HomeServiceModel>
}

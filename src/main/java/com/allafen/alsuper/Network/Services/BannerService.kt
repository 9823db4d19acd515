/*
 * Declares the banner, brochure and recommendation fetches. Only recommendations need the
 * Authorization header, and they are paged by page and limit per branch.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.Banner.RecomendationsModel
import com.allafen.alsuper.Network.Models.ResponseBanner
import com.allafen.alsuper.Network.Models.ResponseBrochures

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BannerService {

    /**
     * All three filters are Ints sent as query strings. For example, 1, 2 and 5 give
     * banners?type_platform=1&type=2&branch=5.
     */
    @GET("banners")
    fun getBanners(@Query("type_platform") typePlatform:Int,@Query("type") type:Int,@Query("branch") branchId:Int):Call<ResponseBanner>

    @GET("brochures")
    fun getBrochure():Call<ResponseBrochures>

    @GET("recomendations")
    fun getRecomendations(@Header("Authorization") token:String,
                          @Query("branch") branchId:Int,
                           @Query("page") page:Int,
                           @Query("limit") limit:Int): Call<RecomendationsModel>

}

/*
 * Declares the loyalty-club calls: pre-checkout discounts and tips, membership update, balance
 * lookup, and the rewards catalogue by zone. Balance, membership and pre-checkout calls carry the
 * Authorization header; rewards and zones are fetched without one.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.ClubAlsuper.DiscountModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.TipsModel
import com.allafen.alsuper.Network.Models.ProfileResponse
import com.allafen.alsuper.Network.Models.ResponseClubAlsuperSaldo
import com.allafen.alsuper.Network.Models.ResponseClubAlsuperZonesRewards
import com.allafen.alsuper.Network.Models.ResponseDiscount
import com.allafen.alsuper.Network.Models.ResponseRewards
import com.allafen.alsuper.Network.Models.UpdateMembership

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ClubAlsuperService {

    /**
     * Discounts and tips both post under cart/pre-checkout and answer with the same
     * ResponseDiscount, so either result can be read alike.
     */
    @POST("cart/pre-checkout/discounts")
    fun postDiscountClubAlsuper(@Body body: DiscountModel,
                                @Header("Authorization") token:String): Call<ResponseDiscount>

    /**
     * A PUT on users with an UpdateMembership body, whose reply is a ProfileResponse rather than a
     * generic response.
     */
    @PUT("users")
    fun putMembership(@Body body: UpdateMembership,
                      @Header("Authorization") token:String): Call<ProfileResponse>

    /**
     * The membership string goes as a query parameter next to the header.
     */
    @GET("club-alsuper")
    fun getSaldoClubAlsuper(@Header("Authorization") token:String,
                      @Query("membership") membership:String): Call<ResponseClubAlsuperSaldo>

    /**
     * Rewards are paged: page and limit go as numbers next to the zone string, e.g. page 1 with
     * limit 10 adds page=1&limit=10.
     */
    @GET("rewards")
    fun getRewards(@Query("zona") zona:String,
                             @Query("page") page:Int,
                             @Query("limit") limit:Int): Call<ResponseRewards>

    @GET("rewards/zones")
    fun getZonesRewards(): Call<ResponseClubAlsuperZonesRewards>

    @POST("cart/pre-checkout/tips")
    fun postTips(@Body body: TipsModel,
                 @Header("Authorization") token:String): Call<ResponseDiscount>

}

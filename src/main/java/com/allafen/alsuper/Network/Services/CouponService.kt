/*
 * Applies or removes a coupon by code for the session named in the Authorization header; both
 * calls return AlSuperResponce.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.AlSuperResponce

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CouponService {

    /**
     * The code is placed in the path, and Retrofit percent-encodes it, so a code with spaces is
     * sent encoded.
     */
    @POST("coupons/{coupon_code}/apply")
    fun postCoupon(@Header("Authorization") token:String, @Path("coupon_code") couponCode:String): Call<AlSuperResponce>

    @POST("coupons/{coupon_code}/unapply")
    fun postUnApplyCoupon(@Header("Authorization") token:String, @Path("coupon_code") couponCode:String): Call<AlSuperResponce>
}

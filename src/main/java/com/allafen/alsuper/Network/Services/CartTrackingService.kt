/*
 * Declares one call that adds an ItemsCart to an existing order by PATCH, with the Int order id in
 * the path.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.ResponseAddCartTacking

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

interface CartTrackingService {
    @PATCH("cart/{order_id}")
    fun postAddTrackingProduct(@Path("order_id") orderId:Int, @Body body: ItemsCart, @Header("Authorization") token:String): Call<ResponseAddCartTacking>
}

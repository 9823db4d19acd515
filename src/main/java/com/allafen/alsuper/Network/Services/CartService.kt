/*
 * Declares the cart calls: reading and verifying the cart, adding items, changing quantities and
 * comments, and choosing a delivery or pickup address. It also covers setting a scheduled date,
 * substituting items and emptying the cart. Every call carries the Authorization header. No method
 * passes a cart id, and only deleteProductCart names an item in the path.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.Cart.AddressToDelivery
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Cart.ItemsCommentsQuantity
import com.allafen.alsuper.Network.Models.Cart.ScheduledDate
import com.allafen.alsuper.Network.Models.ProductsCartResponse
import com.allafen.alsuper.Network.Models.ResponseAddressToDelivery
import com.allafen.alsuper.Network.Models.ResponseScheduled
import com.allafen.alsuper.Network.Models.VerifyCartResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CartService {

    /**
     * Quantity changes go as a whole CartModel by PUT. Adding a new item uses postAddProduct with
     * an ItemsCart body instead.
     */
    @PUT("cart/items/quantity/")
    fun putQuantity(@Body body: CartModel,@Header("Authorization") token:String): Call<AlSuperResponce>

    @GET("cart/")
    fun getProductsCart(@Header("Authorization") token:String): Call<ProductsCartResponse>

    @GET("cart/verify-cart")
    fun getVerifyCart(@Header("Authorization") token:String): Call<VerifyCartResponse>

    @POST("cart/items/")
    fun postAddProduct(@Body body: ItemsCart,@Header("Authorization") token:String):Call<AlSuperResponce>

    @PUT("cart/items/comments")
    fun putComment(@Body body: ItemsCommentsQuantity,@Header("Authorization") token:String): Call<AlSuperResponce>

    /**
     * Delivery and pickup take the same AddressToDelivery body and ResponseAddressToDelivery
     * result; only the last path segment differs.
     */
    @PATCH("cart/address/delivery")
    fun patchAddressToDelivery(@Body body: AddressToDelivery,@Header("Authorization") token:String): Call<ResponseAddressToDelivery>

    @PATCH("cart/address/pickup")
    fun patchAddressToPickup(@Body body: AddressToDelivery,@Header("Authorization") token:String): Call<ResponseAddressToDelivery>

    @HTTP(method = "DELETE", path = "cart/items/{item_id}", hasBody = true)
    fun deleteProductCart(@Path("item_id") itemId:String,@Header("Authorization") token:String): Call<AlSuperResponce>

    @PATCH("cart/scheduled-date")
    fun patchscheduledDate(@Body body: ScheduledDate,@Header("Authorization") token:String): Call<ResponseScheduled>

    /**
     * Shares PUT cart/items/replace/ with putSubstituteAllCart. This method sends an
     * ItemsCommentsQuantity body; the other sends none, for which Retrofit supplies an empty body.
     */
    @PUT("cart/items/replace/")
    fun putSubstituteProduc(@Body body: ItemsCommentsQuantity,@Header("Authorization") token:String): Call<AlSuperResponce>

    /**
     * A DELETE on the cart path itself, with no item id.
     */
    @DELETE("cart")
    fun emptyCart(@Header("Authorization") token:String): Call<AlSuperResponce>

    @PUT("cart/items/replace/")
    fun putSubstituteAllCart(@Header("Authorization") token:String): Call<AlSuperResponce>

}

/*
 * Declares the saved-card calls under pay/customers: registering the customer, and adding,
 * listing, deleting and patching cards. Every call carries the Authorization header.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.Payment.CustomerModel
import com.allafen.alsuper.Network.Models.Payment.PaymentModel
import com.allafen.alsuper.Network.Models.ResponseAddCard
import com.allafen.alsuper.Network.Models.ResponseGetCards

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentService {

    /**
     * Adding a card returns ResponseAddCard, while registering the customer through
     * postAddCustomer returns only AlSuperResponce.
     */
    @POST("pay/customers/cards")
    fun postAddPaymentcard(@Body body: PaymentModel,
                                @Header("Authorization") token:String): Call<ResponseAddCard>
    @POST("pay/customers")
    fun postAddCustomer(@Body body: CustomerModel,
                           @Header("Authorization") token:String): Call<AlSuperResponce>

    /**
     * The card id is a String path segment, the same one patchCardPayment uses.
     */
    @DELETE("pay/customers/cards/{card_id}")
    fun deleteCardPayment(@Header("Authorization") token:String,
                          @Path("card_id") idCard:String): Call<AlSuperResponce>

    /**
     * Same path as deleteCardPayment, but a PATCH with no body, for which Retrofit sends an empty
     * one.
     */
    @PATCH("pay/customers/cards/{card_id}")
    fun patchCardPayment(@Header("Authorization") token:String,
                          @Path("card_id") idCard:String): Call<AlSuperResponce>

    @GET("pay/customers")
    fun getPaymentsCards(@Header("Authorization") token:String): Call<ResponseGetCards>
}

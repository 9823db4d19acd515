/*
 * Declares the Retrofit endpoints for saved payment methods and for PayPal on the cart. They list
 * and delete saved accounts and cards, attach an account or card to the cart, request a
 * billing-agreement token and patch a specific PayPal account with payer data. Each method returns
 * an unexecuted Call, so nothing is sent until the caller runs execute() or enqueue(). Every
 * request carries the caller's Authorization value exactly as given.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.Paypal.BillingAgreetmentResponse
import com.allafen.alsuper.Network.Models.Paypal.CardAssociate
import com.allafen.alsuper.Network.Models.Paypal.Payer
import com.allafen.alsuper.Network.Models.Paypal.PayerObj
import com.allafen.alsuper.Network.Models.Paypal.PaymentMethods
import com.allafen.alsuper.Network.Models.Paypal.PaypalAccountAsociate
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaypalService {
    @GET("payment-methods")
    fun getPaymentMethods(@Header("Authorization") token:String):Call<PaymentMethods>

    @DELETE("payment-methods/account/{account_id}")
    fun deleteAccount(@Header("Authorization") token:String, @Path("account_id") cardId:String):Call<AlSuperResponce>

    @DELETE("payment-methods/card/{card_id}")
    fun deleteCard(@Header("Authorization") token:String,@Path("card_id") cardId:String):Call<AlSuperResponce>

    /**
     * Agregar metodo de pago como una cuenta Paypal al carrito de compras
     */
    @PATCH("cart/paypal/account")
    fun patchPaypalAccount(@Body body: PayerObj, @Header("Authorization") token:String):Call<PaypalAccountAsociate>

    @PATCH("cart/paypal/card")
    fun patchPaypalCard(@Body body: CardAssociate, @Header("Authorization") token:String):Call<PaypalAccountAsociate>

    @POST("cart/paypal/billing-agreement/token")
    fun postBillingAgreement(@Header("Authorization") token:String, @Query("uuid") tokenBillingAgreement: String) :Call<BillingAgreetmentResponse>

    /**
     * Shares the cart/paypal/account prefix with patchPaypalAccount but adds the paypal_id path
     * segment and sends a Payer body instead of a PayerObj.
     */
    @PATCH("cart/paypal/account/{paypal_id}")
    fun createOrderBillingAgreement(@Body body: Payer,@Header("Authorization") token:String, @Path("paypal_id") paypalId:String):Call<PaypalAccountAsociate>

}

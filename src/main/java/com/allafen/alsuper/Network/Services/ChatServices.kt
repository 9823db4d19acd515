/*
 * Declares the chat-related calls: requesting a call, and accepting or rejecting a proposed
 * substitute for a product in an order.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.Chat.CallModel
import com.allafen.alsuper.Network.Models.ResponseSubstitute

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatServices {

    @POST("twilio/create-call")
    fun postCall(@Body body: CallModel,@Header("Authorization") token:String): Call<AlSuperResponce>

    /**
     * Accepting needs the product id in the path plus the substitute and order as queries;
     * rejecting sends only the order. For example, 12, 34 and "A1" give
     * chats/accept-substitute/12?substitute=34&order=A1.
     */
    @PUT("chats/accept-substitute/{idProduct}")
    fun putAccepSubstitute(@Header("Authorization") token:String,@Path("idProduct") idProduct:Int,
                           @Query("substitute") idSubstitute:Int,@Query("order") orderId:String): Call<ResponseSubstitute>

    @PUT("chats/reject-substitute/{idProduct}")
    fun putRejectedSubstitute(@Header("Authorization") token:String,@Path("idProduct") idProduct:Int,
                           @Query("order") orderId:String): Call<ResponseSubstitute>

}

/*
 * Declares the order calls: creating an order from an OriginOrder, reading one order, and listing
 * the client's history whole, by date range or by page. It also lists orders in progress, adds
 * delivery notes, cancels orders and lists substitutes for a cart. Every call carries the
 * Authorization header.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.DeliveryNotes.DeliveryNoteModel
import com.allafen.alsuper.Network.Models.NoteResponse
import com.allafen.alsuper.Network.Models.Orders.OriginOrder
import com.allafen.alsuper.Network.Models.ResponseCreateOrder
import com.allafen.alsuper.Network.Models.ResponseListSubstitutes
import com.allafen.alsuper.Network.Models.ResponseOrderById
import com.allafen.alsuper.Network.Models.ResponseOrdersHistory
import com.allafen.alsuper.Network.Models.ResponseOrdersInProgress
import com.allafen.alsuper.Network.Models.ResponseOrdersNewHistory

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderService {
    /**
     * Besides the body, the billingAgreement argument is sent as the uuid query parameter.
     */
    @POST("orders")
    fun postOrder(
        @Header("Authorization") token: String,
        @Body body: OriginOrder,
        @Query("uuid") billingAgreement:String
    ):Call<ResponseCreateOrder>

    @GET("orders/{idOrder}")
    fun getOrderById(@Header("Authorization") token: String, @Path("idOrder") idOrder:Int):Call<ResponseOrderById>

    @GET("orders/clients")
    fun getOrder(@Header("Authorization") token: String):Call<ResponseOrdersHistory>

    /**
     * Overload of getOrder on the same path. The two dates are sent as given, so the caller sets
     * their format.
     */
    @GET("orders/clients")
    fun getOrder(@Header("Authorization") token: String,
                 @Query("date_start") dateStart:String,
                 @Query("date_end") dateEnd:String):Call<ResponseOrdersHistory>

    /**
     * Also hits orders/clients, but is paged and read as ResponseOrdersNewHistory; page 2 with
     * limit 10 adds ?page=2&limit=10.
     */
    @GET("orders/clients")
    fun getNewOrders(
        @Query("page")page: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") token: String):Call<ResponseOrdersNewHistory>

    @GET("orders/clients/progress")
    fun getOrdersInProgress(@Header("Authorization") token: String):Call<ResponseOrdersInProgress>

    /**
     * The order id here is a String path segment, while getOrderById and putCancelOrder take an
     * Int.
     */
    @POST("orders/{orderId}/delivery-notes")
    fun setDeliveryNote(
        @Header("Authorization") token: String,
        @Body body: DeliveryNoteModel,
        @Path("orderId") orderId: String
    ): Call<NoteResponse>

    @PUT("orders/client/cancel/{order_id}")
    fun putCancelOrder(@Header("Authorization") token: String,@Path("order_id") orderId:Int):Call<AlSuperResponce>


    /**
     * Keyed by cart id in the path, not by order id.
     */
    @GET("orders/list-substitutes/{cartId}")
    fun getListSubstitutes(@Header("Authorization") token: String, @Path("cartId")cartId: Int):Call<ResponseListSubstitutes>
}

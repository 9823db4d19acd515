/*
 * Wraps the order endpoints of a Retrofit service in asynchronous calls that report back through
 * plain Kotlin lambdas instead of Retrofit types. Each public method enqueues one request, and its
 * anonymous Callback turns the outcome into a call to a success or failure lambda. Failures are
 * ErrorDTO pairs of a kind and a message. createOrder has the richest error mapping, parsing the
 * error body to tell hour limits, stock shortages and payment errors apart. The other methods
 * share one copied pattern: they accept 200 or 201 and reduce every other outcome to fixed
 * ErrorDTO values. No state is kept between calls, so the methods need no particular call order.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.ErrorBody
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ErrorPaypal
import com.allafen.alsuper.Network.Models.NoteResponse
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.ResponseCreateOrder
import com.allafen.alsuper.Network.Models.ResponseListSubstitutes
import com.allafen.alsuper.Network.Models.ResponseOrderById
import com.allafen.alsuper.Network.Models.ResponseOrdersHistory
import com.allafen.alsuper.Network.Models.ResponseOrdersInProgress
import com.allafen.alsuper.Network.Models.ResponseOrdersNewHistory
import com.allafen.alsuper.Network.Models.DeliveryNotes.DeliveryNoteModel
import com.allafen.alsuper.Network.Models.Orders.ErrorStock
import com.allafen.alsuper.Network.Models.Orders.ItemsStock
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.OriginOrder
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Declares no fields, so each request keeps whatever it needs inside its own anonymous Callback
 * and concurrent requests share nothing here.
 */
object OrderManager : RequestManager() {

    /**
     * Posts the order with the billing agreement. The created order goes to onSucces, items
     * without stock go to onStock, and everything else goes to onFailure. Only a 201 counts as
     * created, so a 200 or any other 2xx gets the generic failure. When a 201 arrives with no body
     * or no data, none of the three lambdas is called, so a caller waiting on one of them gets no
     * answer.
     */
    fun createOrder(token: String, body: OriginOrder, billingAgreement: String, onSucces: (ResponseOrderModel) -> Unit, onFailure: (ErrorDTO) -> Unit, onStock: (ArrayList<ItemsStock>) -> Unit){
        postOrder().postOrder(token, body, billingAgreement).enqueue(object : Callback<ResponseCreateOrder> {
            override fun onResponse(call: Call<ResponseCreateOrder>, response: Response<ResponseCreateOrder>) {
                if(response.isSuccessful){
                    if(response.code()==201){
                        response.body()?.let { responseOrder ->
                            responseOrder.data?.let(onSucces)
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{

                    if(response.errorBody() != null){
                        // The error body is a one-shot stream, so it is read into a string once
                        // and that same string feeds both Gson parses below; a second string()
                        // call would find it already consumed.
                        val responseError = response.errorBody()?.string()
                        val gsonErrors = Gson()
                        try {
                            // If the error text is empty, fromJson returns null and the next
                            // access to data throws. That exception lands in the catch below,
                            // which reports a generic failure.
                            val errorBody = gsonErrors.fromJson(responseError, ErrorPaypal::class.java)
                            val code = response.code()
                            val message = errorBody.data?.error
                            // The message text is checked before the status code, so for example a
                            // 400 whose error equals ORDER_HOUR_ERROR reports ORDER_HOUR_ERROR
                            // rather than error400.
                            if(message == ORDER_HOUR_ERROR){
                                onFailure.invoke(ErrorDTO(failRequest, ORDER_HOUR_ERROR))
                            }else{
                                // Each branch picks a fixed message constant; the server's own
                                // error text is never forwarded to the caller.
                                when(code){
                                    400 -> {
                                        onFailure.invoke(ErrorDTO(failRequest, error400))
                                    }
                                    // A 403 maps to the same hour message as a matching error
                                    // text, whatever else the body says.
                                    403 -> {
                                        onFailure.invoke(ErrorDTO(failRequest, ORDER_HOUR_ERROR))
                                    }
                                    500 -> {
                                        onFailure.invoke(ErrorDTO(failRequest, error500))
                                    }
                                    404 -> {
                                        // A 404 carries the items that lack stock. These go to
                                        // onStock instead of onFailure. If data or items is null,
                                        // onFailure reports a generic failure.
                                        val errorPaypalStock = gsonErrors.fromJson(responseError, ErrorStock::class.java)
                                            // onStock returns Unit, which is non-null, so the
                                            // elvis below fires only when data or items is missing
                                            // and never after onStock has run.
                                            errorPaypalStock.data?.let {
                                                it.items?.let(onStock)
                                            } ?: onFailure.invoke(ErrorDTO(failRequest, PAYPAL_SOMETHING_WEN_WRONG))
                                    }
                                    else -> {
                                        onFailure.invoke(ErrorDTO(failRequest, PAYPAL_SOMETHING_WEN_WRONG))
                                    }
                                }
                            }
                        }catch (e: Exception){
                            // an unparseable error body is reported as a generic failure
                            onFailure.invoke(ErrorDTO(failRequest, PAYPAL_SOMETHING_WEN_WRONG))
                        }

                    }else{
                        // With no error body there is nothing to parse, and the caller is told to
                        // use another payment method instead of the generic failure.
                        onFailure.invoke(ErrorDTO(
                        failRequest,
                        PAYPAL_ANOTHER_PAYMENT_METHOD
                    ))
                    }
                }
            }

            // Retrofit calls this when no HTTP response is obtained or processing it throws, for
            // example a lost connection or a body the converter cannot read. It maps to the same
            // generic failure as a non-201 success.
            override fun onFailure(call: Call<ResponseCreateOrder>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }

        })
    }

    /**
     * Fetches the order history and passes its data list to onSucces. 200 and 201 both count as
     * success, while a 204 or other 2xx gets the generic failure. A success whose body or data is
     * null calls neither lambda.
     */
    fun getOrder(token: String, onSucces: (ArrayList<OrderHistoryModel>) -> Unit, onFailure: (ErrorDTO) -> Unit){
        getOrders().getOrder(token).enqueue(object : Callback<ResponseOrdersHistory>{
            override fun onResponse(
                call: Call<ResponseOrdersHistory>,
                response: Response<ResponseOrdersHistory>
            ) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code() == 200){
                        response.body()?.data?.let(onSucces)
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    if(response.code() == 400){
                        // For a non-2xx response Retrofit leaves body() null, so body?.data is
                        // null here and this first branch is always taken.
                        val body = response.body()
                        if(body?.data == null){
                            onFailure.invoke(ErrorDTO(CartManager.DATA_NULL, CartManager.DATA_NULL))
                        }else{
                            onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                        }
                    }else{
                        // Any other error code, such as 401 or 500, gets the generic failure, and
                        // the error body is left unread.
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseOrdersHistory>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }

        })
    }
    /**
     * Same flow as the history call above, limited by dateStart and dateEnd, which reach the
     * service unchanged and in that order. Failure mapping is identical: a 400 reports DATA_NULL
     * and other errors report the generic failure.
     */
    fun getOrder(token: String, dateStart: String, dateEnd: String,  onSucces: (ArrayList<OrderHistoryModel>) -> Unit, onFailure: (ErrorDTO) -> Unit){
        getOrders().getOrder(token,dateStart, dateEnd).enqueue(object : Callback<ResponseOrdersHistory>{
            override fun onResponse(
                call: Call<ResponseOrdersHistory>,
                response: Response<ResponseOrdersHistory>
            ) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code() == 200){
                        response.body()?.let { responseorder ->
                            responseorder.data?.let(onSucces)
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    if(response.code() == 400){
                        val body = response.body()
                        if(body?.data == null){
                            onFailure.invoke(ErrorDTO(CartManager.DATA_NULL, CartManager.DATA_NULL))
                        }else{
                            onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseOrdersHistory>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }

        })
    }

    /**
     * Requests one page of the newer history. The service takes page and limit before the token,
     * unlike this method's own parameter order, so a change to either signature must keep the
     * arguments matched by position.
     */
    fun getNewOrder(
        token: String,
        page: Int,
        limit: Int,
        onSucces: (OrderHistorial) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {
        getOrders().getNewOrders(page,limit, token).enqueue(object : Callback<ResponseOrdersNewHistory>{
            override fun onResponse(
                call: Call<ResponseOrdersNewHistory>,
                response: Response<ResponseOrdersNewHistory>
            ) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code() == 200){
                        response.body()?.let { responseorder ->
                            responseorder.data?.let(onSucces)
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    if(response.code() == 400){
                        val body = response.body()
                        if(body?.data == null){
                            onFailure.invoke(ErrorDTO(CartManager.DATA_NULL, CartManager.DATA_NULL))
                        }else{
                            onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseOrdersNewHistory>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest,CartManager.failRequestMessage))
            }

        })
    }

    /**
     * Unlike the other readers, this hands onSucces the whole response object rather than its data
     * field, so the caller unwraps data itself. Status handling otherwise matches getOrder.
     */
    fun getOrdesInProgress(token: String, onSucces: (ResponseOrdersInProgress) -> Unit, onFailure: (ErrorDTO) -> Unit){
        getOrders().getOrdersInProgress(token).enqueue(object : Callback<ResponseOrdersInProgress>{
            override fun onResponse(
                call: Call<ResponseOrdersInProgress>,
                response: Response<ResponseOrdersInProgress>
            ) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code() == 200){
                        response.body()?.let(onSucces)
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    if(response.code() == 400){
                        val body = response.body()
                        if(body?.data == null){
                            onFailure.invoke(ErrorDTO(CartManager.DATA_NULL, CartManager.DATA_NULL))
                        }else{
                            onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseOrdersInProgress>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }

        })
    }



    /**
     * Loads the detail lines of one order by its numeric id. Success behaves as in the history
     * calls, but errors are read from the error body, so the caller gets the server's message text
     * instead of a fixed constant.
     */
    fun getOrderById(token: String, idOrder: Int,onSucces: (ArrayList<OrderByIdModel>) -> Unit, onFailure: (ErrorDTO) -> Unit){
        getOrders().getOrderById(token,idOrder).enqueue(object : Callback<ResponseOrderById>{
            override fun onResponse(
                call: Call<ResponseOrderById>,
                response: Response<ResponseOrderById>
            ) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code() == 200){
                        response.body()?.let { responseorder ->
                            responseorder.data?.let(onSucces)
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    try {
                        if(response.errorBody() != null){
                            // The error text is parsed with JSONObject first, so non-JSON text
                            // throws a JSONException that the catch below turns into DATA_NULL.
                            // The object is then printed back to a string for Gson to map onto
                            // ErrorBody.
                            val jObjError = JSONObject(response.errorBody()?.string())
                            val errorDTO = Gson().fromJson(jObjError.toString(), ErrorBody::class.java)
                            if(errorDTO.data?.message == UNAUTHORIZED){
                                onFailure.invoke(ErrorDTO(failRequest, UNAUTHORIZED))
                            }else{
                                // The server's message is passed through as is. A missing message
                                // becomes the literal text "null" through the string template.
                                onFailure.invoke(ErrorDTO(failRequest, "${errorDTO.data?.message}"))
                            }
                        }else{
                            // With no error body to read, the message is DATA_NULL, the same one a
                            // parse failure gives below.
                            onFailure.invoke(ErrorDTO(failRequest, DATA_NULL))
                        }
                    }catch (e: Exception){
                        onFailure.invoke(ErrorDTO(failRequest, DATA_NULL))
                    }

                }
            }

            override fun onFailure(call: Call<ResponseOrderById>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }

        })
    }

    /**
     * Fetches the substitute products for the cart with this id and returns the data list. The
     * 200/201 success rule and the 400-to-DATA_NULL rule are the same as in getOrder.
     */
    fun getListSubstitudes(token: String, cartId: Int,  onSucces: (ArrayList<OrderListSubstitutdesModel>) -> Unit, onFailure: (ErrorDTO) -> Unit){
        getOrders().getListSubstitutes(token,cartId).enqueue(object : Callback<ResponseListSubstitutes>{
            override fun onResponse(
                call: Call<ResponseListSubstitutes>,
                response: Response<ResponseListSubstitutes>
            ) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code() == 200){
                        response.body()?.let { responseorder ->
                            responseorder.data?.let(onSucces)
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    if(response.code() == 400){
                        val body = response.body()
                        if(body?.data == null){
                            onFailure.invoke(ErrorDTO(CartManager.DATA_NULL, CartManager.DATA_NULL))
                        }else{
                            onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseListSubstitutes>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }

        })
    }
    /**
     * Asks the server to cancel the order with this id. The response body is ignored: any 200 or
     * 201 yields the fixed SUCCESS_CANCEL_ORDER text, so the caller learns only that the request
     * was accepted.
     */
    fun putCancelOrder(token: String, orderId: Int, onSucces: (String) -> Unit, onFailure: (ErrorDTO) -> Unit){
        getOrders().putCancelOrder(token,orderId).enqueue(object : Callback<AlSuperResponce>{
            override fun onResponse(call: Call<AlSuperResponce>, response: Response<AlSuperResponce>) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code() == 200){
                        onSucces.invoke(SUCCESS_CANCEL_ORDER)
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    // A 400 reports DATA_NULL in both fields, and every other error code reports
                    // the generic CartManager failure.
                    if(response.code() == 400){
                        val responce = response.body()
                        if(responce?.data == null){
                            onFailure.invoke(ErrorDTO(CartManager.DATA_NULL, CartManager.DATA_NULL))
                        }else{
                            onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }
            }

            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }

        })
    }
    /**
     * Attaches a delivery note to an order. orderId arrives as a String and goes to the service
     * last, after the token and the note model, following the service's parameter order rather
     * than this method's. On 200 or 201 the body is ignored and onSucces gets the fixed
     * SUCCES_CREATE_NOTE text.
     */
    fun setDeliveryNote(orderId: String, token: String, deliveryDataModel: DeliveryNoteModel,  onSucces: (String) -> Unit, onFailure: (ErrorDTO) -> Unit){
        getOrders().setDeliveryNote(token,deliveryDataModel, orderId).enqueue(object : Callback<NoteResponse>{
            override fun onResponse(call: Call<NoteResponse>, response: Response<NoteResponse>) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code() == 200){
                        onSucces.invoke(
                            SUCCES_CREATE_NOTE
                        )
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    // Error mapping is the shared one: a 400 yields DATA_NULL in both fields, and
                    // every other code gives the generic CartManager failure.
                    if(response.code() == 400){
                        val responce = response.body()
                        if(responce?.data == null){
                            onFailure.invoke(ErrorDTO(CartManager.DATA_NULL, CartManager.DATA_NULL))
                        }else{
                            onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }
            }

            // Transport and conversion errors report the generic failure, as in every other method
            // here.
            override fun onFailure(call: Call<NoteResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }

        })
    }
}

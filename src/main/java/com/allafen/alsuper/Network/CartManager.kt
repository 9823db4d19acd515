/*
 * Sends each cart, delivery-address, schedule and shopping-list request through Retrofit's
 * asynchronous enqueue and turns the reply into one of two caller callbacks. Every method follows
 * the same path: the service object from cartManager() or shoppingListManager() builds the Call
 * with the caller's token, and the anonymous Callback then splits on isSuccessful and on the
 * status code. Success hands over a fixed constant, the server's data.message or parsed data, and
 * failure hands over an ErrorDTO, or a plain String in getVerifyCart. The methods keep no shared
 * state, so they can be called in any order, and results arrive after the method has already
 * returned.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.ErrorBody
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsCartResponse
import com.allafen.alsuper.Network.Models.ResponseAddressToDelivery
import com.allafen.alsuper.Network.Models.ResponseScheduled
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.allafen.alsuper.Network.Models.VerifyCartResponse
import com.allafen.alsuper.Network.Models.Cart.AddressToDelivery
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Cart.ItemsCommentsQuantity
import com.allafen.alsuper.Network.Models.Cart.ScheduledDate
import com.allafen.alsuper.Network.Models.ShoppingList.AddProductToList
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// HTTP status codes the cart calls tell apart.
private const val OK_CODE = 200
private const val CREATED_CODE = 201
/**
 * Checked only by getVerifyCart, where it is turned into BLOCKED.
 */
private const val ERROR_CODE_400 = 400
/**
 * Checked only by getProductsCart, which reports it as an absent cart.
 */
private const val ERROR_CODE_401 = 401
/**
 * Singled out by addProductCart and updateQuantityShoppingCart only; other methods treat a 404
 * like any other error.
 */
private const val ERROR_404 = 404

/**
 * The object declares no fields of its own, and each method creates a fresh anonymous Callback per
 * call, so overlapping requests do not share state.
 */
object CartManager : RequestManager  (){

    /**
     * Sends itemsCart with the token. A 200 or 201 reply gives the caller
     * SUCCESS_ADD_PRODUCT_TO_CAR and nothing from the response body.
     */
    fun addProductCart(token:String,
                       itemsCart: ItemsCart,
                       onSucces: (String) -> Unit,
         onFailure: (ErrorDTO) -> Unit  ) {

            cartManager()
                .postAddProduct(itemsCart,token)
                .enqueue(object : Callback<AlSuperResponce> {
                    override fun onResponse(
                        call: Call<AlSuperResponce>,
                        response: Response<AlSuperResponce>
                    ) {
                        val responce = response
                        // isSuccessful holds for any code from 200 to 299, so a 204 still enters
                        // this branch and falls to the inner else as a generic failure.
                        if (response.isSuccessful ){
                            when(responce.code()) {
                                CREATED_CODE, OK_CODE -> {
                                    onSucces(SUCCESS_ADD_PRODUCT_TO_CAR)

                                }else ->{ onFailure(ErrorDTO(failRequest, failRequestMessage)) }
                            }

                        }else {
                            when (responce.code()) {
                                // A 404 is the only error told apart here, with error404 as the
                                // message. Every other error code gets failRequestMessage.
                                ERROR_404 -> {
                                   onFailure(ErrorDTO(failRequest, error404))
                                }
                                else -> {
                                    onFailure(ErrorDTO(failRequest, failRequestMessage))

                                }
                            }

                        }
                    }

                    // Transport errors such as no connection, a timeout or a body the converter
                    // cannot parse arrive here instead of onResponse. They get the same generic
                    // ErrorDTO, so the caller cannot tell them from an HTTP error.
                    override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                })

    }

    /**
     * Fetches the cart behind the token and passes its parsed data straight to onSucces, with no
     * fixed success constant.
     */
    fun getProductsCart(
        token:String,
        onSucces: (ProductsCartObject) -> Unit,
        onFailure: (ErrorDTO) -> Unit){

        cartManager().getProductsCart(token).enqueue(object : Callback<ProductsCartResponse> {
            override fun onResponse(
                call: Call<ProductsCartResponse>,
                response: Response<ProductsCartResponse>) {

                val responce = response

                if (response.isSuccessful){
                    when(responce.code()) {
                        CREATED_CODE, OK_CODE -> {
                            // A 200 or 201 whose body or data is null calls neither callback.
                            response.body()?.data?.let { onSucces(it) }

                        }
                        else ->{ onFailure(ErrorDTO(failRequest, failRequestMessage)) }
                    }

                }else {
                    // An error reply has no body(), so its data can't tell an empty cart here. A
                    // refused session (401, which every guest's request gets) is tagged DATA_NULL,
                    // as no cart; any other error goes on with its reason phrase.
                    if (response.code() == ERROR_CODE_401)
                        onFailure(ErrorDTO(DATA_NULL, DATA_NULL_CAR))
                    else{
                        // This is the HTTP reason phrase, for example "Not Found" on a 404. It can
                        // be empty, as with HTTP/2 replies, which carry none, and then failRequest
                        // is sent as both code and message.
                        val message = response.message()
                        if (message.isNotEmpty()) {
                            onFailure(ErrorDTO(failRequest, message));
                        } else {
                            onFailure(ErrorDTO(failRequest, failRequest));
                        }
                    }
                }

            }

            override fun onFailure(call: Call<ProductsCartResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }


    /**
     * Sends the item id with the token. Only 200 counts as deleted, so a 201 or 204 is reported as
     * failure. onSucces always receives true, because it is reached only when isSuccessful held.
     */
    fun deleteProductCart(
        token:String,
        itemId: String,
        onSucces: (Boolean) -> Unit,
        onFailure: (ErrorDTO) -> Unit){
        cartManager().deleteProductCart(itemId,token)
            .enqueue(object : Callback<AlSuperResponce> {
                override fun onResponse(
                    call: Call<AlSuperResponce>,
                    response: Response<AlSuperResponce>
                ) {
                    if (response.isSuccessful ){
                        when(response.code()) {
                            OK_CODE -> {
                                onSucces.invoke(response.isSuccessful)

                            }
                            else ->{
                                onFailure(ErrorDTO(failRequest, failRequestMessage ))
                            }
                        }

                    }else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage ))

                    }
                }

                override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }

    /**
     * Follows the same reply rules as deleteProductCart, but only the token is sent.
     */
    fun emptyCart(
        token:String,
        onSucces: (Boolean) -> Unit,
        onFailure: (ErrorDTO) -> Unit){
        cartManager().emptyCart(token)
            .enqueue(object : Callback<AlSuperResponce> {
                override fun onResponse(
                    call: Call<AlSuperResponce>,
                    response: Response<AlSuperResponce>
                ) {
                    if (response.isSuccessful ){
                        when(response.code()) {
                            OK_CODE -> {
                                onSucces.invoke(response.isSuccessful)
                            }
                            else ->{
                                onFailure(ErrorDTO(failRequest, failRequestMessage ))
                            }
                        }

                    }else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage ))

                    }
                }

                override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }

    /**
     * Unlike the other calls, only 201 counts as success here, so a 200 is reported as a generic
     * failure. The caller receives the server's own data.message, and when the body, data or
     * message is null no callback runs.
     */
    fun addComentCart(token:String,
                      commentsQuantity: ItemsCommentsQuantity ,
                      onSucces: (String) -> Unit,
              onFailure: (ErrorDTO) -> Unit  ){
            cartManager().putComment(commentsQuantity,token)
                .enqueue(object : Callback<AlSuperResponce> {
                    override fun onResponse(
                        call: Call<AlSuperResponce>,
                        response: Response<AlSuperResponce>
                    ) {
                        if (response.isSuccessful){
                            if (response.code() == CREATED_CODE){
                                response.body()?.data?.message?.let {
                                    onSucces.invoke(it)
                                }

                            }else {
                                onFailure(ErrorDTO(failRequest, failRequestMessage ))

                            }

                        }else {
                            onFailure(ErrorDTO(failRequest, failRequestMessage ))
                        }
                    }

                    override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                })
    }

    /**
     * Sends the CartModel with the token, and a 200 or 201 gives SUCCESS_UPDATE_TO_CAR. On error
     * it tells three cases apart: a 404 gives error404, an error body whose data.message equals
     * ITEM_NOT_CAR gives ITEM_NOT_CAR, and anything else gives failRequestMessage.
     */
    fun updateQuantityShoppingCart(token:String,
                                   itemQuantity: CartModel ,
                       onSucces: (String) -> Unit,
         onFailure: (ErrorDTO) -> Unit  ){

            cartManager().putQuantity(itemQuantity,token)
                .enqueue(object : Callback<AlSuperResponce> {
                    override fun onResponse(
                        call: Call<AlSuperResponce>,
                        response: Response<AlSuperResponce>
                    ) {
                        // The try covers the whole handler. A malformed error body, a null parse
                        // result, or an exception thrown by either callback therefore ends in a
                        // generic onFailure call.
                        try {
                            val responce = response
                            if (response.isSuccessful ){
                                when(responce.code()) {
                                    CREATED_CODE, OK_CODE -> {
                                        onSucces(SUCCESS_UPDATE_TO_CAR)

                                    }else ->{ onFailure(ErrorDTO(failRequest, failRequestMessage)) }
                                }

                            }else {
                                when (responce.code()) {
                                    ERROR_404 -> {
                                        onFailure(ErrorDTO(failRequest, error404))
                                    }
                                    else -> {
                                        if (response.errorBody() != null){
                                            // errorBody().string() reads and closes the stream, so
                                            // this is the only read of the error body. If the text
                                            // is empty, Gson returns null and the obj.data access
                                            // below throws, and the catch turns that into the
                                            // generic failure.
                                            val obj = Gson().fromJson(response.errorBody()?.string(), ErrorBody::class.java)
                                            // The safe call makes a missing data or message simply
                                            // fail this equality, which leads to the generic
                                            // failureMessage rather than ITEM_NOT_CAR.
                                            if (obj.data?.message == ITEM_NOT_CAR){
                                                onFailure(ErrorDTO(failRequest, ITEM_NOT_CAR))
                                            }else{
                                                onFailure(ErrorDTO(failRequest, failRequestMessage))
                                            }
                                        }else{
                                            onFailure(ErrorDTO(failRequest, failRequestMessage))
                                        }

                                    }
                                }

                            }
                        }catch (e:Exception){
                            onFailure(ErrorDTO(failRequest, failRequestMessage))

                        }
                    }

                    override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                })
    }

    /**
     * Sends only the token. A 200 or 201 forwards the server's data.message, and a null body, data
     * or message calls neither callback.
     */
    fun putSubstituteAllCart(token:String, onSucces: (String) -> Unit, onFailure: (ErrorDTO) -> Unit){
        cartManager().putSubstituteAllCart(token)
            .enqueue(object : Callback<AlSuperResponce> {
                override fun onResponse(
                    call: Call<AlSuperResponce>,
                    response: Response<AlSuperResponce>
                ) {
                    if (response.isSuccessful ){
                        when(response.code()) {
                            CREATED_CODE, OK_CODE -> {
                                response.body()?.data?.message?.let {
                                    onSucces.invoke(it)
                                }


                            }else ->{ onFailure(ErrorDTO(failRequest, failRequestMessage)) }
                        }

                    }else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))

                    }
                }

                override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }

/**
 * Any 200 or 201 reports ADDRES_TO_DELIVERY_ASSOCIATE_SUCCES without reading the
 * ResponseAddressToDelivery body. Every error code, 404 included, gets the generic failure.
 */
fun patchAddressToDelivery(token:String,
                      addressToDelivery: AddressToDelivery ,
                      onSucces: (String) -> Unit,
                      onFailure: (ErrorDTO) -> Unit  ){
    cartManager().patchAddressToDelivery(addressToDelivery,token)
        .enqueue(object : Callback<ResponseAddressToDelivery> {
            override fun onResponse(
                call: Call<ResponseAddressToDelivery>,
                response: Response<ResponseAddressToDelivery>
            ) {
                if (response.isSuccessful){
                    when(response.code()) {
                        CREATED_CODE, OK_CODE -> {
                            onSucces.invoke(ADDRES_TO_DELIVERY_ASSOCIATE_SUCCES)
                        }else -> { onFailure(ErrorDTO(failRequest, failRequestMessage) ) }
                    }
                }else {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))

                }
            }

            override fun onFailure(call: Call<ResponseAddressToDelivery>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })
}

/**
 * Has the same shape as patchAddressToDelivery, sending the same AddressToDelivery type to
 * patchAddressToPickup and reporting ADDRES_TO_PICKUP_ASSOCIATE_SUCCES on success.
 */
fun patchAddressToPickup(token:String,
                           addressToDelivery: AddressToDelivery,
                           onSucces: (String) -> Unit,
                           onFailure: (ErrorDTO) -> Unit  ){
    cartManager().patchAddressToPickup(addressToDelivery,token)
        .enqueue(object : Callback<ResponseAddressToDelivery> {
            override fun onResponse(
                call: Call<ResponseAddressToDelivery>,
                response: Response<ResponseAddressToDelivery>
            ) {
                if (response.isSuccessful){
                    when(response.code()) {
                        CREATED_CODE, OK_CODE -> {
                            onSucces.invoke(ADDRES_TO_PICKUP_ASSOCIATE_SUCCES)
                        }else -> { onFailure(ErrorDTO(failRequest, failRequestMessage) ) }
                    }
                }else {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))

                }
            }

            override fun onFailure(call: Call<ResponseAddressToDelivery>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })
}

/**
 * Sends the ScheduledDate with the token. A 200 or 201 yields CREATE_SCHEDULED_DATE without
 * reading the ResponseScheduled body, and any other reply gets the generic failure.
 */
fun patchscheduledDate(token:String,
                             scheduledDate: ScheduledDate,
                             onSucces: (String) -> Unit,
                             onFailure: (ErrorDTO) -> Unit  ){
    cartManager().patchscheduledDate(scheduledDate,token)
        .enqueue(object : Callback<ResponseScheduled> {
            override fun onResponse(
                call: Call<ResponseScheduled>,
                response: Response<ResponseScheduled>
            ) {
                if (response.isSuccessful){
                    when(response.code()) {
                        CREATED_CODE, OK_CODE -> {
                            onSucces.invoke(CREATE_SCHEDULED_DATE)
                        }else -> { onFailure(ErrorDTO(failRequest, failRequestMessage) ) }
                    }
                }else {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))

                }
            }

            override fun onFailure(call: Call<ResponseScheduled>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })
}

/**
 * Unlike the rest, failures come back as a plain String instead of an ErrorDTO, so callers compare
 * that text directly. A 200 or 201 passes body.data to onSucces.
 */
fun getVerifyCart(token:String,
                  onSucces: (VerifyCartObj) -> Unit,
                  onFailure: (String) -> Unit  ){

    cartManager().getVerifyCart(token).enqueue(object : Callback<VerifyCartResponse> {
        override fun onResponse(
            call: Call<VerifyCartResponse>,
            response: Response<VerifyCartResponse>) {

            if (response.isSuccessful){
                when(response.code()) {
                    CREATED_CODE, OK_CODE -> {
                        try {
                            // An exception thrown by onSucces is caught and dropped here, so
                            // neither callback follows it.
                            response.body()?.data?.let { onSucces(it) }
                        }catch (e:Exception){}

                    }
                    ERROR_CODE_400 -> {
                        response.errorBody()
                        onFailure.invoke(BLOCKED)
                    }
                }

            }else {
                response.errorBody()
                // In the error branch a 400 becomes BLOCKED. Every other code, and a transport
                // failure, sends failRequestMessage.
                when (response.code()) {
                    ERROR_CODE_400 -> {
                        onFailure.invoke(BLOCKED)

                    }
                    else -> {
                        onFailure.invoke(failRequestMessage)
                    }
                }

            }

        }

        override fun onFailure(call: Call<VerifyCartResponse>, t: Throwable) {
            onFailure.invoke(failRequestMessage)
        }
    })
}

    /**
     * Goes through shoppingListManager() instead of cartManager() and sends body for listId with
     * the token. The reply is typed as the same AddProductToList but is never read, and a 200 or
     * 201 gives SUCCESS_ADD_PRODUCT_LIST.
     */
    fun putAddProductToList(body:AddProductToList,
                            listId:Int,
                            token:String,
                            onSucces: (String) -> Unit,
                            onFailure: (ErrorDTO) -> Unit  ){

        shoppingListManager().putAddProductToList(body,listId ,token)
            .enqueue(object : Callback<AddProductToList> {
                override fun onResponse(
                    call: Call<AddProductToList>,
                    response: Response<AddProductToList>
                ) {
                    if (response.isSuccessful ){
                        when(response.code()) {
                            OK_CODE, CREATED_CODE -> {
                                onSucces.invoke(SUCCESS_ADD_PRODUCT_LIST)

                            }else ->{ onFailure(ErrorDTO(failRequest, failRequestMessage)) }
                        }

                    }else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }

                override fun onFailure(call: Call<AddProductToList>, t: Throwable) {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }
}

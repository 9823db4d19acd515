/*
 * Posts cart items to an order's tracking endpoint asynchronously and reports the result through
 * lambdas, taking its error codes and messages from CartManager. A 404 is the only failure with
 * its own message, CartManager.error404. Every other failure uses the generic pair.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ResponseAddCartTacking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CartTrackingManager : RequestManager(){


    fun addProductCart(orderId: Int, token: String,  itemsCart: ItemsCart,  onSucces: (ResponseAddCartTacking) -> Unit, onFailure: (ErrorDTO) -> Unit) {

        // The service takes orderId, itemsCart, token in that order, which differs from this
        // method's parameter order.
        val callback = cartTrackingManager().postAddTrackingProduct(orderId,itemsCart,token)

        callback.enqueue(object: Callback<ResponseAddCartTacking> {
            override fun onResponse(call: Call<ResponseAddCartTacking>, response: Response<ResponseAddCartTacking>) {
                // Only 200 and 201 count as success. Other 2xx codes end in the generic failure,
                // and a null body on success invokes no callback.
                if (response.isSuccessful){
                    when{
                        response.code() ==  201 || response.code() ==  200-> {
                            response.body()?.let {
                                onSucces.invoke(it)
                            }
                        }
                        else -> {
                            onFailure.invoke(ErrorDTO(
                                CartManager.failRequest,
                                CartManager.failRequestMessage
                            ))
                        }
                    }
                } else {
                    // The 404 check runs only once isSuccessful is false, so it separates a 404
                    // from other HTTP errors such as 500.
                    if (response.code() == 404) {
                        onFailure.invoke(ErrorDTO(
                            CartManager.failRequest,
                            CartManager.error404
                        ))
                    } else {
                        onFailure.invoke(ErrorDTO(
                            CartManager.failRequest,
                            CartManager.failRequestMessage
                        ))
                    }
                }

            }

            // Connection errors pass on no detail and reuse the generic message.
            override fun onFailure(call: Call<ResponseAddCartTacking>, t: Throwable) {
                onFailure.invoke(ErrorDTO(
                    CartManager.failRequest,
                    CartManager.failRequestMessage
                ))
            }
        })

    }
}

/*
 * Wraps two asynchronous Retrofit calls for order ratings: one submits a rating and one fetches
 * the rating already given to an order. Each call is enqueued, so the result arrives later through
 * the caller's success or failure lambda, not as a return value. Unhandled status codes and
 * transport errors both become an ErrorDTO built from the failRequest and failRequestMessage
 * values shared from CartManager.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.CartManager.DATA_NULL
import com.allafen.alsuper.Network.CartManager.failRequest
import com.allafen.alsuper.Network.CartManager.failRequestMessage
import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.Rate.LastRateOrderMdel
import com.allafen.alsuper.Network.Models.Rate.RateModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object RatingManager: RequestManager() {


    /**
     * Funcion que ejecuta el calificar un de una Orden
     */
    fun postRating(token: String, orderId: Int, rateData: RateModel, onSucces: (String) -> Unit, onFailure: (ErrorDTO) -> Unit) {

        // The response body is never read here, so only the HTTP status decides which callback
        // runs.
        ratingManager().postRating(rateData,orderId,token).enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(call: Call<AlSuperResponce>, response: Response<AlSuperResponce>) {
                if(response.isSuccessful) {
                    // Any other successful status, such as 204, still goes to onFailure.
                    if(response.code()== 201 || response.code() == 200)
                        onSucces(SUCCESS_SET_RATING)
                    else
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                } else
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })


    }

    /**
     * Funcion que permite obetener la calificacio que se dio en una order
     * @Success contiene los datos de la calificacion
     * @Failure contiene  MensajeERROR-DTO con un codigo, y un mesnaje de porque fallo
     *
     */
    fun getOrderRate(orderId: Int,token: String, onSucces: (LastRateOrderMdel) -> Unit, onFailure: (ErrorDTO) -> Unit) {


            rateRequestAWS().getRatedOrder(orderId,token).enqueue(object : Callback<LastRateOrderMdel> {
                override fun onResponse(call: Call<LastRateOrderMdel>, response: Response<LastRateOrderMdel>) {
                    if(response.isSuccessful) {
                        if(response.code()== 201 || response.code() == 200) {
                            val rateOrder = response.body()

                            if (rateOrder != null) {
                                onSucces(rateOrder)
                            }
                        }
                        else
                            onFailure(ErrorDTO(failRequest, failRequestMessage))
                    } else if (response.code() == 400) {
                        // For a 400, the caller gets an ErrorDTO with DATA_NULL as both code and
                        // message when the parsed body carries no rate data, and the generic
                        // failure otherwise.
                        val rateOrder = response.body()
                        if(rateOrder?.data== null)
                            onFailure(ErrorDTO(DATA_NULL, DATA_NULL))
                        else
                            onFailure(ErrorDTO(failRequest, failRequestMessage))
                    } else
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                }

                // Transport errors such as timeouts or no connectivity get the same generic error
                // as a bad status, and the Throwable is dropped, so callers cannot tell the two
                // apart.
                override fun onFailure(call: Call<LastRateOrderMdel>, t: Throwable) {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            })

    }

}

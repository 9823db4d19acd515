/*
 * Applies and removes coupon codes through asynchronous Retrofit calls, and reports each outcome
 * to the caller through one of two callbacks: a fixed success message or an ErrorDTO. Each method
 * enqueues its call and returns at once, so the result arrives later in onResponse or onFailure.
 * The HTTP status code alone decides which message is reported.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.ErrorDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CouponManager : RequestManager() {

    /**
     * Only 200 and 201 count as success, so any other 2xx code falls to the generic failure. Error
     * statuses map to messages: 404 gives INVALID_COUPON_CODE, 400 gives EXPIRED_COUPON_CODE, and
     * any other status gives failRequestMessage. The response body is never read.
     */
    fun postCoupon(
        couponCode: String,
        token: String,
        onSucces: (msj: String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        couponManager().postCoupon(token, couponCode).enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(
                call: Call<AlSuperResponce>,
                response: Response<AlSuperResponce>
            ) {
                if(response.isSuccessful){
                    if(response.code() == 200 || response.code() == 201){
                        onSucces.invoke(SUCCESS_APPLY_COUPON)
                    }else{
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    if(response.code() == 404){
                        onFailure.invoke(ErrorDTO(failRequest, INVALID_COUPON_CODE))
                    }else if (response.code() == 400){
                        onFailure.invoke(ErrorDTO(failRequest, EXPIRED_COUPON_CODE))
                    }else{
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                }
            }

            // Transport or conversion failures carry no status code, so they always report the
            // generic message, and the Throwable is dropped.
            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Unlike postCoupon, this method reports the generic failRequestMessage for every non-success
     * status, including 404 and 400.
     */
    fun posUnApplytCoupon(
        couponCode: String,
        token: String,
        onSucces: (msj: String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {
        couponManager().postUnApplyCoupon(token, couponCode).enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(call: Call<AlSuperResponce>, response: Response<AlSuperResponce>) {
                if(response.isSuccessful){
                    if(response.code() == 200 || response.code() == 201){
                        onSucces.invoke(SUCCESS_UNAPPLY_COUPON)
                    }else{
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

}

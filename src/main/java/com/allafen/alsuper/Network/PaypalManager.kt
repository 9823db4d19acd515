/*
 * Wraps six PayPal-related backend requests in callback-style functions: listing payment methods,
 * linking an account or card, creating a billing agreement, and deleting a card or account. Each
 * function builds a Retrofit call through paypalManager(), which it inherits from RequestManager,
 * and enqueues it so the result arrives asynchronously through the caller's onSucces or onFailure
 * lambda. Only a 200 or 201 status can lead to success. A transport failure, a non-2xx status, or
 * any other 2xx status such as 204 is reported as an ErrorDTO built from failRequest and
 * failRequestMessage. Callers pass the auth token on every call, and the object declares no fields
 * of its own.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.Paypal.BillingAgreetmentResponse
import com.allafen.alsuper.Network.Models.Paypal.CardAssociate
import com.allafen.alsuper.Network.Models.Paypal.Cards
import com.allafen.alsuper.Network.Models.Paypal.PayerObj
import com.allafen.alsuper.Network.Models.Paypal.PaymentMethods
import com.allafen.alsuper.Network.Models.Paypal.PaypalAccountAsociate

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PaypalManager : RequestManager() {

    /**
     * Hands onSucces the Cards held in the response's data field, not the whole PaymentMethods
     * body.
     */
    fun getPaymentMethods(token: String, onSucces: (cards: Cards) -> Unit, onFailure: (error: ErrorDTO) -> Unit) {
        paypalManager().getPaymentMethods(token).enqueue(object : Callback<PaymentMethods>{
            override fun onFailure(call: Call<PaymentMethods>, t: Throwable) {
                // The Throwable is dropped, so network errors and timeouts reach the caller as the
                // same generic ErrorDTO as a bad status.
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<PaymentMethods>, response: Response<PaymentMethods>) {
                if (response.isSuccessful) {
                    // isSuccessful already limits the code to 200–299, and this check narrows it
                    // to 200 or 201. A 204, for example, falls to the else branch and is reported
                    // as a failure.
                    if (response.code() == 201 || response.code() == 200) {
                        // When the body or its data is null, the request is reported through
                        // onFailure.
                        response.body()?.data?.let { onSucces(it) } ?: onFailure(ErrorDTO(failRequest, failRequestMessage))
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

        })
    }

    /**
     * Sends the PayerObj to link a PayPal account. The response body is never read, so success
     * yields only the fixed PAYPAL_ACCOUNT_ASSOCIATE_SUCCESS message.
     */
    fun paypalAccountAssociate(objAccount: PayerObj, token: String, onSucces: (message: String) -> Unit,
                                 onFailure: (error: ErrorDTO) -> Unit){
        paypalManager().patchPaypalAccount(objAccount, token).enqueue(object : Callback<PaypalAccountAsociate>{
            override fun onFailure(call: Call<PaypalAccountAsociate>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<PaypalAccountAsociate>, response: Response<PaypalAccountAsociate>) {
                if (response.isSuccessful){
                    if (response.code() == 201 || response.code() == 200) {
                        onSucces(PAYPAL_ACCOUNT_ASSOCIATE_SUCCESS)
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

        })
    }

    fun paypalCardAssociate(objCard: CardAssociate, token: String, onSucces: (message: String) -> Unit,
                                 onFailure: (error: ErrorDTO) -> Unit){
        // The card request reuses the PaypalAccountAsociate response type from the account call
        // and also ignores the body, reporting PAYPAL_CARD_ASSOCIATE_SUCCESS on success.
        paypalManager().patchPaypalCard(objCard, token).enqueue(object : Callback<PaypalAccountAsociate>{
            override fun onFailure(call: Call<PaypalAccountAsociate>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<PaypalAccountAsociate>, response: Response<PaypalAccountAsociate>) {
                if (response.isSuccessful){
                    if (response.code() == 201 || response.code() == 200) {
                        onSucces(PAYPAL_CARD_ASSOCIATE_SUCCESS)
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

        })
    }

    /**
     * Passes both the auth token and the billing-agreement token to postBillingAgreement, and on
     * success gives onSucces the whole BillingAgreetmentResponse body rather than a message.
     */
    fun paypalCreateBillingAgreement(token: String, tokenBillingAgreement: String, onSucces: (billingAgreement: BillingAgreetmentResponse) -> Unit,
                                      onFailure: (error: ErrorDTO) -> Unit){
        paypalManager().postBillingAgreement(token,tokenBillingAgreement).enqueue(object : Callback<BillingAgreetmentResponse>{
            override fun onFailure(call: Call<BillingAgreetmentResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<BillingAgreetmentResponse>, response: Response<BillingAgreetmentResponse>) {
                if (response.isSuccessful){
                    if (response.code() == 201 || response.code() == 200) {
                        response.body()?.let { onSucces(it) }
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

        })
    }

    /**
     * Deletes the card identified by cardId. Only the status code is checked, and success reports
     * SUCCESS_DELETE_CARD.
     */
    fun paypalDeleteCard(token: String, cardId: String, onSucces: (message: String) -> Unit,
                         onFailure: (error: ErrorDTO) -> Unit){
        paypalManager().deleteCard(token, cardId).enqueue(object : Callback<AlSuperResponce>{
            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<AlSuperResponce>,
                                     response: Response<AlSuperResponce>) {
                if (response.isSuccessful){
                    if (response.code() == 201 || response.code() == 200) {
                        onSucces(SUCCESS_DELETE_CARD)
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

        })
    }

    /**
     * Passes cardId as the identifier to deleteAccount. As with card deletion, the AlSuperResponce
     * body is ignored and success reports SUCCESS_DELETE_ACCOUNT.
     */
    fun paypalDeleteAccount(token: String, cardId: String, onSucces: (message: String) -> Unit,
                         onFailure: (error: ErrorDTO) -> Unit){
        paypalManager().deleteAccount(token, cardId).enqueue(object : Callback<AlSuperResponce>{
            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<AlSuperResponce>,
                                    response: Response<AlSuperResponce>) {
                if (response.isSuccessful){
                    if (response.code() == 201 || response.code() == 200) {
                        onSucces(SUCCESS_DELETE_ACCOUNT)
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    // A 4xx or 5xx response, such as 401 or 500, lands here and produces the same
                    // ErrorDTO as a network failure, so callers cannot tell these cases apart from
                    // the error alone.
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

        })
    }
}

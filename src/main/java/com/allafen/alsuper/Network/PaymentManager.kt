/*
 * Wraps five payment endpoints (add customer, list cards, add card, delete card, change default
 * card) so that each method builds a Retrofit call from a service factory, enqueues it, and turns
 * the result into exactly one caller callback per classified outcome. The HTTP result is sorted by
 * the same ladder in every method: 200 or 201 means success, any other 2xx means a generic
 * failure, and a non-2xx response is mapped to an ErrorDTO code. Transport failures are mapped to
 * a generic failure. Because the calls are enqueued, results arrive later on Retrofit's callback
 * executor, never before the method returns.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.CardsObject
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.OpenPayResponse
import com.allafen.alsuper.Network.Models.Payment.CustomerModel
import com.allafen.alsuper.Network.Models.Payment.PaymentModel
import com.allafen.alsuper.Network.Models.ResponseAddCard
import com.allafen.alsuper.Network.Models.ResponseGetCards
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * As an object, one instance serves every caller, and it declares no fields, so overlapping
 * requests share nothing here beyond what the base class holds.
 */
object PaymentManager : RequestManager() {
    
    /**
     * @description add customer
     * @return Success or Failed function callback
     * */
    fun postCustomer(
        token: String,
        customerModel: CustomerModel,
        onSucces: (String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        // The model is sent as the request body and the token as the second argument; the call
        // does not run until it is enqueued below.
        val responce = postCustomer().postAddCustomer(customerModel, token)
        responce.enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(
                call: Call<AlSuperResponce>, 
                response: Response<AlSuperResponce>
            ) {
                if (response.isSuccessful) {
                    // isSuccessful accepts any 2xx code, but only 200 and 201 reach onSucces; a
                    // 204, for example, falls to the generic failure branch.
                    if (response.code() == 201 || response.code() == 200) {
                        // onSucces returns Unit, which is non-null, so the elvis only fires when
                        // body, data or message is null, and it then reports DATA_NULL.
                        response.body()?.data?.message?.let { onSucces(it) }
                            ?: onFailure(ErrorDTO(DATA_NULL, DATA_NULL))
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    // For a non-2xx response, a data payload whose string form is not STR_NULL
                    // takes precedence and reports a generic failure. Otherwise the HTTP reason
                    // phrase decides between UNAUTHORIZED and DATA_NULL.
                    if (response.body()?.data != null && response.body()?.data.toString() != STR_NULL)
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    else
                        if(response.message() == UNAUTHORIZED)
                            // The reason phrase must equal UNAUTHORIZED exactly for this branch to
                            // be taken.
                            onFailure(ErrorDTO(UNAUTHORIZED, UNAUTHORIZED))
                        else
                            onFailure(ErrorDTO(DATA_NULL, DATA_NULL))
                }
            }
    
            // Timeouts, connection errors and body conversion errors all land here, and the
            // throwable's details are dropped in favour of the generic failure code.
            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }
    
    /**
     * @description get payment cards
     * @return Success or Failed function callback
     * */
    fun getPaymentCards(
        token: String,
        onSucces: (ArrayList<CardsObject>) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        // This endpoint takes only the token, with no card or customer data.
        val responce = getPaymentsCards().getPaymentsCards(token)
        responce.enqueue(object : Callback<ResponseGetCards> {
            override fun onResponse(
                call: Call<ResponseGetCards>,
                response: Response<ResponseGetCards>
            ) {
                
                if (response.isSuccessful) {
                    if (response.code() == 201 || response.code() == 200) {
                        // The list is handed over as deserialized, so an empty list is still a
                        // success. Only a null body or null data becomes DATA_NULL.
                        response.body()?.data?.let { onSucces(it) }
                            ?: onFailure(ErrorDTO(DATA_NULL, DATA_NULL))
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    if (response.body()?.data != null && response.body()?.data.toString() != STR_NULL)
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    else
                        if(response.message() == UNAUTHORIZED)
                            onFailure(ErrorDTO(UNAUTHORIZED, UNAUTHORIZED))
                        else
                            onFailure(ErrorDTO(DATA_NULL, DATA_NULL))
                }

            }

            override fun onFailure(call: Call<ResponseGetCards>, t: Throwable) {
                // An exact string match on the exception message turns this one failure into
                // DATA_NULL, the same code used for missing data. Any other message, including a
                // null one, gives the generic failure.
                if (t.message == EXCEPTION_BEGIN_ARRAY) onFailure(ErrorDTO(DATA_NULL, DATA_NULL))
                else {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }
        })
    }
    
    /**
     * @description add payment card
     * @return Success or Failed function callback
     * */
    fun postPaymentCard(
        token: String,
        payment: PaymentModel,
        onSucces: (ResponseAddCard) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    )
    {
        // The order of arguments here (payment first, then token) differs from the delete and
        // patch calls below.
        val responce = postPaymentCard().postAddPaymentcard(payment, token)
        responce.enqueue(object : Callback<ResponseAddCard> {
            override fun onResponse(
                call: Call<ResponseAddCard>,
                response: Response<ResponseAddCard>
            ) {
                
                if (response.isSuccessful) {
                    if (response.code() == 201 || response.code() == 200) {
                        response.body()?.data?.card?.card_id
                        // On success the whole ResponseAddCard body is passed on, not just its
                        // data field.
                        response.body()?.let { onSucces(it) }
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    // Only a 400 response has its error body parsed to tell the error cases apart.
                    // Every other non-2xx code uses the shared ladder below.
                    if(response.code() == 400){
                        // errorBody().string() consumes the stream, so it can be read only once.
                        // If there is no error body, json is null, Gson returns null for it, and
                        // the result falls to UNAUTHORIZED.
                        val json = response.errorBody()?.string()
                        val gson = Gson()
                        val openPayResponse = try {
                            // Malformed JSON throws JsonParseException, which is caught and
                            // treated as an unrecognised error rather than crashing the callback.
                            gson.fromJson(json, OpenPayResponse::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                        // Error code 1001 is the only value singled out; any other code, or an
                        // unparsable body, is reported as UNAUTHORIZED.
                        if (openPayResponse?.data?.error_code == 1001)
                            onFailure(ErrorDTO(ADDRESS_DEFAULT_EMPTY, ADDRESS_DEFAULT_EMPTY))
                        else
                            onFailure(ErrorDTO(UNAUTHORIZED, UNAUTHORIZED))
                    }else{
                        // Non-400 failures follow the same precedence as the other endpoints: data
                        // payload first, then reason phrase, then DATA_NULL.
                        if (response.body()?.data != null && response.body()?.data.toString() != STR_NULL)
                            onFailure(ErrorDTO(failRequest, failRequestMessage))
                        else
                            if(response.message() == UNAUTHORIZED)
                                onFailure(ErrorDTO(UNAUTHORIZED, UNAUTHORIZED))
                            else
                                onFailure(ErrorDTO(DATA_NULL, DATA_NULL))
                    }
                }
                
            }

            // Every transport failure becomes the generic failure, with no special case like the
            // one in getPaymentCards.
            override fun onFailure(call: Call<ResponseAddCard>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }
    
    /**
     * @description delete card payment
     * @return Success or Failed function callback
     * */
    fun deleteCardPayment(
        token: String,
        idCard: String,
        onSucces: (String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        // The token comes first and the card id second. The local named response is shadowed by
        // the callback parameter of the same name inside onResponse.
        val response = deletePaymentCard().deleteCardPayment(token, idCard)
        response.enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(
                call: Call<AlSuperResponce>, 
                response: Response<AlSuperResponce>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 201 || response.code() == 200) {
                        // The body is never read, so a 200 or 201 with an empty body still reports
                        // the fixed DELETE_CARD_CREATED value.
                        onSucces(DELETE_CARD_CREATED)
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    if (response.body()?.data != null && response.body()?.data.toString() != STR_NULL)
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    else
                        if(response.message() == UNAUTHORIZED)
                            onFailure(ErrorDTO(UNAUTHORIZED, UNAUTHORIZED))
                        else
                            onFailure(ErrorDTO(DATA_NULL, DATA_NULL))
                }
            }
    
            // A failure here means the outcome of the delete is unknown, and it is reported as a
            // generic failure.
            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }
    
    /**
     * @description change default card payment
     * @return Success or Failed function callback
     * */
    fun patchDefaultCard(
        token: String,
        idCard: String,
        onSucces: (String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        val response = patchPaymentCardDefault().patchCardPayment(token, idCard)
        response.enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(
                call: Call<AlSuperResponce>, 
                response: Response<AlSuperResponce>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 201 || response.code() == 200) {
                        // As in the delete call, success reports a fixed constant and ignores the
                        // body.
                        onSucces(CARD_CREATED)
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    // Unlike postPaymentCard, a 400 here always reports UNAUTHORIZED without
                    // inspecting the error body.
                    if(response.code() == 400){
                        onFailure(ErrorDTO(UNAUTHORIZED, UNAUTHORIZED))
                    }else{
                        if (response.body()?.data != null && response.body()?.data.toString() != STR_NULL)
                            onFailure(ErrorDTO(failRequest, failRequestMessage))
                        else
                            if(response.message() == UNAUTHORIZED)
                                onFailure(ErrorDTO(UNAUTHORIZED, UNAUTHORIZED))
                            else
                                onFailure(ErrorDTO(DATA_NULL, DATA_NULL))
                    }
                }
            }

            // Connection and conversion errors map to the generic failure code, the same as in the
            // other endpoints.
            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }
}

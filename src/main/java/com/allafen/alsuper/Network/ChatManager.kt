/*
 * Runs the chat endpoints of the client from getChatClient() asynchronously with Retrofit's
 * enqueue and reports each outcome through callbacks supplied by the caller. The substitute accept
 * and reject calls ignore the response body: success yields a fixed string constant, and any
 * failure yields an ErrorDTO built from failRequest. postCall passes the parsed body on success,
 * and on failure passes null with an ErrorDTO.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.Chat.CallModel
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ResponseSubstitute
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ChatManager : RequestManager() {

    var token: String? = null

    fun putAccepSubstitute(
            token: String,
            idSala: String,
            idProduct: Int,
            idSubstitute: Int,
            onSucces: (String) -> Unit,
            onFailure: (ErrorDTO) -> Unit
    ) {

        // The client takes its arguments in a different order from this method's parameters
        // (product, substitute, then room id), so keep the order when editing either side.
        this.getChatClient().putAccepSubstitute(token, idProduct, idSubstitute, idSala).enqueue(object : Callback<ResponseSubstitute?> {
            override fun onFailure(call: Call<ResponseSubstitute?>, t: Throwable) {
                ErrorDTO(this@ChatManager.failRequest, t.message ?: this@ChatManager.failRequestMessage)
                // A transport failure has no HTTP response, so the throwable's message is used,
                // falling back to failRequestMessage when it has none.
                onFailure.invoke(ErrorDTO(this@ChatManager.failRequest, t.message
                        ?: this@ChatManager.failRequestMessage))
            }

            override fun onResponse(call: Call<ResponseSubstitute?>, response: Response<ResponseSubstitute?>) {
                // Any non-2xx status gets the same generic message; the server's error body is not
                // read here.
                if (response.isSuccessful) {
                    onSucces.invoke(this@ChatManager.ACEPT_SUBSTITUTE)
                } else {
                    onFailure.invoke(ErrorDTO(this@ChatManager.failRequest, this@ChatManager.failRequestMessage))

                }

            }
        })
    }

    fun putRejectedSubstitute(
            token: String,
            idSala: String,
            idProduct: Int,
            onSucces: (String) -> Unit,
            onFailure: (ErrorDTO) -> Unit
    ) {

        // Works like the accept call but sends no substitute id and reports REJECTED_SUBSTITUTE on
        // success.
        this.getChatClient().putRejectedSubstitute(token, idProduct, idSala).enqueue(object : Callback<ResponseSubstitute?> {
            override fun onFailure(call: Call<ResponseSubstitute?>, t: Throwable) {
                ErrorDTO(failRequest, t.message ?: failRequestMessage)
                onFailure.invoke(ErrorDTO(failRequest, t.message
                        ?: failRequestMessage))
            }

            override fun onResponse(call: Call<ResponseSubstitute?>, response: Response<ResponseSubstitute?>) {
                if (response.isSuccessful) {
                    onSucces.invoke(REJECTED_SUBSTITUTE)
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))

                }

            }
        })
    }

    //Manejador para enviar llamadas con Retrofit
    fun postCall(token: String, callModel: CallModel, responseChat: (response: AlSuperResponce?, ErrorDTO?) -> Unit) {
        // Here the model comes before the token, unlike the substitute calls.
        getChatClient().postCall(callModel, token).enqueue(object : Callback<AlSuperResponce?> {

            override fun onFailure(call: Call<AlSuperResponce?>, t: Throwable) {
                val dto = ErrorDTO(failRequest, t.message?: failRequestMessage)
                responseChat.invoke(null, dto)
            }
            override fun onResponse(call: Call<AlSuperResponce?>, response: Response<AlSuperResponce?>) {
                if (response.isSuccessful) {
                    responseChat.invoke(response.body(), null)
                } else {
                    // The error body is decoded by getAPIError, so the server's own error can
                    // reach the caller; the response argument is null on both failure paths.
                    responseChat.invoke(null, getAPIError(response.errorBody()))
                }
            }
        })
    }

}

/*
 * Sends preference data to a remote service through Retrofit and passes each outcome to callbacks
 * supplied by the caller. Each of the three methods gets an interface from preferencesManager(),
 * inherited from RequestManager, enqueues one asynchronous call carrying the token, and turns the
 * result into either the success callback or an ErrorDTO. Every method handles results the same
 * way: 200 or 201 passes the parsed body on, 404 reports DATA_NULL, and any other status or a
 * transport failure reports failRequestMessage, all tagged with failRequest. Each call invokes at
 * most one of its two callbacks.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.PreferenceResponse
import com.allafen.alsuper.Network.Models.Preferences.PreferenceModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PreferenceManager:RequestManager() {

    /**
     * Creates the preferences by posting the model with the token, and returns at once, before the
     * server replies.
     */
    fun addPreferences(token:String,preferences:PreferenceModel,
                    onSucces:(PreferenceResponse)->Unit,
                    onFailure:(ErrorDTO)->Unit)
    {
        preferencesManager().postPrederences(preferences,token).enqueue(object :
            Callback<PreferenceResponse> {
            override fun onResponse(call: Call<PreferenceResponse>, response: Response<PreferenceResponse>){
                if(response.isSuccessful()){
                    // isSuccessful covers every 2xx code, so a 202 or 204 still falls to the else
                    // branch below and is reported as a failure.
                    when(response.code()){
                        201,
                        200 -> response.body()?.let { onSucces.invoke(it) }
                        else -> {
                            onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                        }
                    }
                }else{
                    when(response.code()){
                        // A 404 is the only error status with its own message, while a 401 or 500,
                        // for example, gets the generic one.
                        404 -> {onFailure.invoke(ErrorDTO(failRequest, DATA_NULL))
                        }
                        else -> {

                            onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                        }
                    }

                }
            }

            override fun onFailure(call: Call<PreferenceResponse>, t: Throwable) {
                // With one argument this call resolves to the onFailure lambda parameter, not to
                // this two-argument override, and the Throwable is not passed on.
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Reads the stored preferences for the token, handling the response exactly as addPreferences
     * does.
     */
    fun getPreferences(token:String,
                    onSucces:(PreferenceResponse)->Unit,
                    onFailure:(ErrorDTO)->Unit)
    {
        preferencesManager().getPrederences(token).enqueue(object :
            Callback<PreferenceResponse> {
            override fun onResponse(call: Call<PreferenceResponse>, response: Response<PreferenceResponse>){
                if(response.isSuccessful()){
                    when(response.code()){
                        201,
                        200 ->  response.body()?.let { onSucces.invoke(it) }
                        else -> {
                            onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                        }
                    }
                }else{
                    when(response.code()){
                        404 -> {onFailure.invoke(ErrorDTO(failRequest, DATA_NULL))
                        }
                        else -> {

                            onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                        }
                    }

                }
            }

            override fun onFailure(call: Call<PreferenceResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Updates the preferences with the model and matches addPreferences in everything but the call
     * it makes.
     */
    fun putPreferences(token:String,preferences:PreferenceModel,
                       onSucces:(PreferenceResponse)->Unit,
                       onFailure:(ErrorDTO)->Unit)
    {
        preferencesManager().puttPreferences(preferences,token).enqueue(object :
            Callback<PreferenceResponse> {
            override fun onResponse(call: Call<PreferenceResponse>, response: Response<PreferenceResponse>){
                if(response.isSuccessful()){
                    when(response.code()){
                        201,
                        200 -> response.body()?.let { onSucces.invoke(it) }
                        else -> {
                            onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                        }
                    }
                }else{
                    when(response.code()){
                        404 -> {onFailure.invoke(ErrorDTO(failRequest, DATA_NULL))
                        }
                        else -> {

                            onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                        }
                    }

                }
            }

            override fun onFailure(call: Call<PreferenceResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }
}

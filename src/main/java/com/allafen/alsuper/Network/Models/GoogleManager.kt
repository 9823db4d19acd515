/*
 * Geocodes an address asynchronously through GooglePlace and reports the result through one of two
 * callbacks. Network failures and unsuccessful replies become ErrorDTOs built from PaymentManager
 * constants. Only a 2xx response whose status reads OK reaches onSucces.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Google.Geocode
import com.allafen.alsuper.Network.PaymentManager
import com.allafen.alsuper.Network.RequestManager

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object GoogleManager : RequestManager() {

    fun getPlace(address: String, onSucces: (Geocode) -> Unit, onFailure: (ErrorDTO) -> Unit){

        GooglePlace().getGeocodeByCP(address, "YOUR_GOOGLE_API_KEY").enqueue(object: Callback<Geocode> {

            override fun onFailure(call: Call<Geocode>, t: Throwable) {
                // A failure whose message equals EXCEPTION_BEGIN_ARRAY is reported with DATA_NULL
                // as both type and message, and any other throwable becomes the generic
                // failRequest error.
                if (t.message == PaymentManager.EXCEPTION_BEGIN_ARRAY) {
                    onFailure(ErrorDTO(PaymentManager.DATA_NULL, PaymentManager.DATA_NULL))
                } else {
                    onFailure(ErrorDTO(PaymentManager.failRequest, PaymentManager.failRequestMessage))
                }
            }

            override fun onResponse(call: Call<Geocode>, response: Response<Geocode>) {
                var success: Geocode? = null
                if (response.isSuccessful){
                    // The status is upper-cased with Locale.ROOT, so "ok" also passes. A null body
                    // or null status fails this test and falls through to onFailure.
                    if(response.body()?.status?.toUpperCase(Locale.ROOT) == "OK") {
                        success = response.body()
                        if (success != null) {
                            onSucces(success!!)
                        }
                    }else{
                        onFailure(ErrorDTO(PaymentManager.failRequest, PaymentManager.failRequestMessage))
                    }
                }else{
                    // A non-2xx HTTP reply gets the same generic error as a non-OK status, so
                    // callers cannot tell the two apart.
                    onFailure(ErrorDTO(PaymentManager.failRequest, PaymentManager.failRequestMessage))
                }

            }

        })
    }
}

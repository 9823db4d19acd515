/*
 * Fetches provider data for a supplier, platform type and branch. It uses the service from
 * AccountManager.providerManager() and AccountManager's error constants instead of inheriting from
 * a base class. The asynchronous reply is mapped either to onSuccess with the parsed body or to
 * onFailure with an ErrorDTO. A 400 status gets FAIL_RESTORE_PASSWORD as its message, and other
 * failures get failRequestMessage.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.Provider.ResponseProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ProviderManager {

    /**
     * The three integer ids go straight to the service call in the order idSupplier, typePlatform,
     * branchId, with no checks here.
     */
    fun getProvider(idSupplier : Int,
                    typePlatform : Int,
                    branchId : Int,
                    onSuccess : ((ResponseProvider) -> Unit),
                    onFailure : ((ErrorDTO) -> Unit)){

        AccountManager.providerManager().getProvider(idSupplier,typePlatform,branchId).enqueue(object : Callback<ResponseProvider>{
            override fun onResponse(
                call: Call<ResponseProvider>,
                response: Response<ResponseProvider>
            ) {
                if(response.isSuccessful) {

                    // Retrofit's isSuccessful covers 200 to 299, so replies from 202 to 299 fall
                    // to the final else and get the generic message. For example, a 204 reports
                    // failRequestMessage.
                    if (response.code() == 200 || response.code() == 201) {


                        response.body()?.let {
                            onSuccess(it)
                        }


                    } else if(response.code() == 400){
                        onFailure(
                            ErrorDTO(
                                AccountManager.failRequest,
                                AccountManager.FAIL_RESTORE_PASSWORD
                            )
                        )
                    }else{
                        onFailure(
                            ErrorDTO(
                                AccountManager.failRequest,
                                AccountManager.failRequestMessage
                            )
                        )
                    }

                }else{
                    // Among non-2xx replies, 400 maps to FAIL_RESTORE_PASSWORD, and anything else,
                    // such as 404 or 500, maps to failRequestMessage.
                    if(response.code() == 400){
                        onFailure(
                            ErrorDTO(
                                AccountManager.failRequest,
                                AccountManager.FAIL_RESTORE_PASSWORD
                            )
                        )
                    }else{
                        onFailure(
                            ErrorDTO(
                                AccountManager.failRequest,
                                AccountManager.failRequestMessage
                            )
                        )
                    }
                }
            }

            // Network or parse errors end here. The Throwable is discarded and the generic message
            // is reported.
            override fun onFailure(call: Call<ResponseProvider>, t: Throwable) {
                onFailure(
                    ErrorDTO(
                        AccountManager.failRequest,
                        AccountManager.failRequestMessage
                    )
                )
            }

        })

    }

}

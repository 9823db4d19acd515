/*
 * Fetches banners, brochures and paged recommendations through Retrofit services supplied by the
 * RequestManager base and reports results to lambdas passed in by the caller. Each method builds a
 * Call, enqueues it asynchronously and returns at once, so results arrive later through at most
 * one of the two callbacks. No callback runs when a successful response has no body. Every failure
 * becomes the same ErrorDTO built from failRequest and failRequestMessage, whether it is an HTTP
 * error, an unexpected 2xx code or a connection error. The object keeps no state of its own
 * between calls.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.BrochureModel
import com.allafen.alsuper.Network.Models.Banner.RecomendationsModel
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ResponseBanner
import com.allafen.alsuper.Network.Models.ResponseBrochures
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BannerManager : RequestManager() {

    /**
     * The arguments reach the service in the order they are received. onSucces gets the data list
     * taken out of the response wrapper, not the wrapper itself.
     */
    fun getBanners(
        typePlatform: Int,
        type: Int,
        branchId: Int,
        onSucces: (ArrayList<BannerModel>) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        val callback = getBanner().getBanners(typePlatform,type,branchId)


        callback.enqueue(object : Callback<ResponseBanner> {
            override fun onResponse(
                call: Call<ResponseBanner>,
                response: Response<ResponseBanner>
            ) {
                if (response.isSuccessful) {

                    // isSuccessful accepts any 2xx code, but only 200 and 201 count as success
                    // here. A 204, for example, goes to onFailure.
                    if (response.code() == 200 || response.code() == 201) {

                        // If the body is null on a 200 or 201, neither callback runs, so a caller
                        // waiting on either one gets no answer.
                        response.body()?.let {
                            onSucces.invoke(it.data)
                        }

                    } else {
                        onFailure.invoke(
                            ErrorDTO(
                                failRequest,
                                failRequestMessage
                            )
                        )
                    }

                } else {
                    onFailure.invoke(
                        ErrorDTO(
                            failRequest,
                            failRequestMessage
                        )
                    )
                }
            }

            // The Throwable is dropped, so callers cannot tell a connection error from an HTTP
            // error.
            override fun onFailure(call: Call<ResponseBanner>, t: Throwable) {
                //Hay un error en la conexión
                onFailure.invoke(
                    ErrorDTO(
                        failRequest,
                        failRequestMessage
                    )
                )
            }
        })

    }

    /**
     * Takes no filters and handles the response the same way as getBanners, passing on only the
     * data list.
     */
    fun getBrochures(
        onSucces: (ArrayList<BrochureModel>) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        val callback = getBanner().getBrochure()


        callback.enqueue(object : Callback<ResponseBrochures> {
            override fun onResponse(
                call: Call<ResponseBrochures>,
                response: Response<ResponseBrochures>
            ) {
                if (response.isSuccessful) {

                    if (response.code() == 200 || response.code() == 201) {

                        response.body()?.let {
                            onSucces.invoke(it.data)
                        }

                    } else {
                        onFailure.invoke(
                            ErrorDTO(
                                failRequest,
                                failRequestMessage
                            )
                        )
                    }

                } else {
                    onFailure.invoke(
                        ErrorDTO(
                            failRequest,
                            failRequestMessage
                        )
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBrochures>, t: Throwable) {
                //Hay un error en la conexión
                onFailure.invoke(
                    ErrorDTO(
                        failRequest,
                        failRequestMessage
                    )
                )
            }
        })

    }

    /**
     * Unlike the other two methods, this one uses the getBannerAWS service. It hands the whole
     * RecomendationsModel to onSucces instead of taking out a data field. page and limit are
     * passed through unchanged.
     */
    fun getRecomendations(
        token: String,
        branchId: Int,
        page: Int,
        limit: Int,
        onSucces: (RecomendationsModel) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        val callback = getBannerAWS().getRecomendations(
            token,
            branchId,
            page,
            limit
        )

        callback.enqueue(object : Callback<RecomendationsModel> {
            override fun onResponse(
                call: Call<RecomendationsModel>,
                response: Response<RecomendationsModel>
            ) {
                if (response.isSuccessful) {
                    // Applies the same 200/201 rule as the other methods, written as a when. Any
                    // other 2xx code fails with the generic error.
                    when {
                        response.code() == 200 || response.code() == 201 -> {
                            response.body()?.let {
                                onSucces.invoke(it)
                            }
                        }
                        else -> {
                            onFailure.invoke(
                                ErrorDTO(failRequest, failRequestMessage)
                            )
                        }
                    }
                } else {
                    onFailure.invoke(
                        ErrorDTO(
                            failRequest,
                            failRequestMessage
                        )
                    )
                }
            }

            override fun onFailure(call: Call<RecomendationsModel>, t: Throwable) {
                //Hay un error en la conexión
                onFailure.invoke(
                    ErrorDTO(
                        failRequest,
                        failRequestMessage
                    )
                )
            }
        })



    }



}

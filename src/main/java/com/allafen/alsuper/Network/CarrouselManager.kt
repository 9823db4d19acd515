/*
 * Loads a product carousel page and the home-service data for a branch. Each method enqueues an
 * asynchronous Retrofit call on the carrouselManager service that RequestManager provides. Both
 * methods pass the response body unchanged to onSucces. Every failure becomes one ErrorDTO whose
 * code and message are read from ProductsManager, not from this object. Success needs an
 * isSuccessful response with code 200 or 201 and a non-null body. A null body on those codes
 * triggers no callback, so the caller hears nothing.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.Home.HomeServiceModel
import com.allafen.alsuper.Network.Models.ResponseCarrousel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CarrouselManager : RequestManager() {

    /**
     * All filters and paging values are strings, passed to the service in the same order they
     * arrive. The caller must turn numeric paging into text, for example page "1" and limit "20".
     */
    fun getCarrouselById(idBranch: String, carouselId: String, categoria: String, subcategoria: String, marca: String, orden: String, page: String, limit: String, onSucces: (ResponseCarrousel) -> Unit, onFailure: (ErrorDTO) -> Unit) {


        val callback = carrouselManager().getCarrouselById(
            idBranch,
            carouselId,
            categoria,
            subcategoria,
            marca,
            orden,
            page,
            limit
        )

        callback.enqueue(object : Callback<ResponseCarrousel> {


            // Connection errors drop the Throwable and report the same generic error as an HTTP
            // failure.
            override fun onFailure(call: Call<ResponseCarrousel>, t: Throwable) {
                //Hay un error en la conexion
                onFailure.invoke(
                    ErrorDTO(
                        ProductsManager.failRequest,
                        ProductsManager.failRequestMessage
                    )
                )
            }

            override fun onResponse(
                call: Call<ResponseCarrousel>,
                response: Response<ResponseCarrousel>
            ) {
                if (response.isSuccessful) {

                    // Other 2xx codes, such as 204, pass isSuccessful but still end in onFailure
                    // here.
                    if (response.code() == 200 || response.code() == 201) {

                        response.body()?.let {

                            onSucces.invoke(it)
                        }

                    } else {
                        onFailure.invoke(
                            ErrorDTO(
                                ProductsManager.failRequest,
                                ProductsManager.failRequestMessage
                            )
                        )
                    }

                } else {
                    onFailure.invoke(
                        ErrorDTO(
                            ProductsManager.failRequest,
                            ProductsManager.failRequestMessage
                        )
                    )
                }
            }
        })

    }

    /**
     * Takes the branch id as an Int, while getCarrouselById takes it as a String. Returns the
     * whole HomeServiceModel with no unwrapping.
     */
    fun getHomeService( idBranch: Int, onSucces: (HomeServiceModel) -> Unit, onFailure: (ErrorDTO) -> Unit) {


        val callback = carrouselManager().getHomeService(
            idBranch
        )

        callback.enqueue(object : Callback<HomeServiceModel> {


            override fun onFailure(call: Call<HomeServiceModel>, t: Throwable) {
                //Hay un error en la conexion
                onFailure.invoke(
                    ErrorDTO(
                        ProductsManager.failRequest,
                        ProductsManager.failRequestMessage
                    )
                )
            }

            override fun onResponse(
                call: Call<HomeServiceModel>,
                response: Response<HomeServiceModel>
            ) {
                if (response.isSuccessful) {

                    if (response.code() == 200 || response.code() == 201) {

                        // If the body is null, neither onSucces nor onFailure is called.
                        response.body()?.let {

                            onSucces.invoke(it)
                        }

                    } else {
                        onFailure.invoke(
                            ErrorDTO(
                                ProductsManager.failRequest,
                                ProductsManager.failRequestMessage
                            )
                        )
                    }

                } else {
                    onFailure.invoke(
                        ErrorDTO(
                            ProductsManager.failRequest,
                            ProductsManager.failRequestMessage
                        )
                    )
                }
            }
        })

    }


}

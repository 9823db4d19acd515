package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.AddressResponse
import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.ErrorBody
import com.allafen.alsuper.Network.Models.ErrorColonias
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ResponseColonies
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every method enqueues an asynchronous Retrofit call and answers through exactly one of its two
 * callbacks. On Android, Retrofit runs these callbacks on the main thread by default.
 */
object AddressManager : RequestManager() {
    /**
     * post de la peticion para crear la dirección
     * @param token el token del usuario para obtener las direccion
     * @param addressModel el modelo necesario de la dirección
     * @param onSucces devuelve un emecion con el objeto AddressModel
     * @param onFailure nos devuelve un error
     */
    fun postAddress(
        token: String,
        addressModel: AddressModel,
        onSucces: (items: ArrayList<AddressModel>) -> Unit,
        onFailure: (error: ErrorDTO) -> Unit
    ) {
        addressRequestManager().postAddress(addressModel, token).enqueue(object :
            Callback<AddressResponse> {
            override fun onResponse(
                call: Call<AddressResponse>,
                response: Response<AddressResponse>
            ) {
                if (response.isSuccessful) {
                    // Only true when body and data are non-null and the list has items, so the !!
                    // below cannot throw. A null body, null data or an empty list all report
                    // DATA_NULL.
                    if (response.body()?.data?.isEmpty() == false) {
                        val address = response.body()?.data
                        onSucces(address!!)
                    } else {
                        onFailure(ErrorDTO(failRequest, DATA_NULL))
                    }
                } else {
                    // Retrofit leaves body() null for a non-2xx response, so this branch reads
                    // null and reports DATA_NULL instead of a server message.
                    when (response.body()?.data?.isEmpty()) {
                        null -> {
                            onFailure(ErrorDTO(failRequest, DATA_NULL))
                        } else -> {
                            onFailure(
                                ErrorDTO(failRequest, failRequestMessage)
                            )
                        }
                    }
                }
            }

            // Network or conversion failure while creating the address. It is reported the same
            // way as a rejected request.
            override fun onFailure(call: Call<AddressResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        }
        )
    }

    /**
     * metodo para obtener la direcciones asociadas al usuario
     * @param token el token de autentificación del usuario
     * @param onSucces devuelve una coleccion de las direcciones del usuario
     * @param onFailure devuelve el error que capteamos si es el caso
     */
    fun getAddrress(
        token: String,
        onSucces: (items: ArrayList<AddressModel>) -> Unit,
        onFailure: (error: ErrorDTO) -> Unit
    ) {
        addressRequestManager().getAddress(token).enqueue(object : Callback<AddressResponse> {
            override fun onResponse(
                call: Call<AddressResponse>,
                response: Response<AddressResponse>
            ) {
                if (response.isSuccessful) {
                    // onSucces is called after the try, so an exception thrown by the caller's
                    // callback is not reported through onFailure.
                    var address: ArrayList<AddressModel>? = null
                    try {
                        if (response.body()?.data?.isEmpty() == false) {
                            address = response.body()?.data
                        } else {
                            onFailure(ErrorDTO(failRequest, DATA_NULL))
                        }
                    } catch (ex: Exception) {
                        onFailure(ErrorDTO(failRequest, DATA_NULL))
                    }
                    address?.let { onSucces(it) }
                } else {
                    try {
                        if (response.errorBody() != null) {
                            // errorBody().string() consumes the stream and can be read only once.
                            // A body that is not JSON throws here and is reported by the catch
                            // below as failRequestMessage.
                            val obj = JSONObject(response?.errorBody()?.string())
                            val error = Gson().fromJson(obj.toString(), ErrorBody::class.java)
                            // An UNAUTHORIZED message is passed through as that exact constant, so
                            // callers can compare against it.
                            if (error.data?.message == UNAUTHORIZED) {
                                onFailure(ErrorDTO(failRequest, UNAUTHORIZED))
                            } else {
                                // If the parsed body has no message, toString() turns the null
                                // into the text "null", which is sent as the error message.
                                onFailure(ErrorDTO(failRequest, error.data?.message.toString()))
                            }
                        } else {
                            onFailure(ErrorDTO(failRequest, DATA_NULL))
                        }

                    } catch (ex: Exception) {
                        // Any failure while reading or parsing the error body ends here with the
                        // generic message.
                        onFailure(
                            ErrorDTO(failRequest, failRequestMessage)
                        )
                    }
                }
            }

            // Transport errors and bodies that cannot be converted land here. The Throwable is
            // dropped and callers only get the generic message.
            override fun onFailure(call: Call<AddressResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        }
        )
    }

    /**
     * Pone en case de que un objeto dir se ha editado para actualizarlo
     * @param token el token del usuario para hacer la peticion al servidor
     * @param addressModel el address model con el contenido de la direccion editada
     * @param onSucces Si ha sido exitosa la request devuelve un mensaje para poder posteriormente actualizar la lista de las direcciones
     * @param onFailure devuelve un el error proveniente del servidor
     */
    fun updateAddress(
        token: String,
        addressModel: AddressModel, onSucces: (message: String) -> Unit,
        onFailure: (error: ErrorDTO) -> Unit
    ) {
        addressRequestManager().putAddress(addressModel, token, addressModel.id ?: 0)
            .enqueue(object :
                Callback<AlSuperResponce> {
                override fun onResponse(
                    call: Call<AlSuperResponce>,
                    response: Response<AlSuperResponce>
                ) {
                    if (response.isSuccessful) {
                        // The server's body is ignored. Any 2xx reply counts as a successful edit
                        // and returns the EDIT_ITEM constant.
                        onSucces(EDIT_ITEM)
                    } else {
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }

                override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }

    /**
     * Set a la dirección como default
     * @param token el token de validación del usuario
     * @param idAddress del objeto dir
     * @param onSucces devuelve un mensaje si es exitosa o no la request
     * @param onFailure devuelve el error que pudo ocurrir
     */
    fun defaultAddress(
        token: String,
        idAddress: Int,
        onSucces: (message: String) -> Unit,
        onFailure: (error: ErrorDTO) -> Unit
    ) {
        addressRequestManager().putAddressDefault(token, idAddress).enqueue(object :
            Callback<AlSuperResponce> {
            override fun onResponse(
                call: Call<AlSuperResponce>,
                response: Response<AlSuperResponce>
            ) {
                if (response.isSuccessful) {
                    // As with the update, only the status is checked, and ADDRESS_DEFAULT is
                    // returned on any 2xx.
                    onSucces(ADDRESS_DEFAULT)
                } else {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }

        })
    }

    /**
     * Eliminación de la dir guiandonos por el id del objeto
     * @param token el token de validación del usuario
     * @param addressModel el modelo de la direccion
     * @param onSucces devuelve si es exitosa la request
     * @param onFailure devuelve el error que pudo ocurrir
     */
    fun deleteAddress(
        token: String,
        addressModel: AddressModel,
        onSucces: (message: String) -> Unit,
        onFailure: (error: ErrorDTO) -> Unit
    ) {
        addressRequestManager().deleteAddress(token, addressModel.id ?: 0).enqueue(object :
            Callback<AlSuperResponce> {
            override fun onResponse(
                call: Call<AlSuperResponce>,
                response: Response<AlSuperResponce>
            ) {
                if (response.isSuccessful) {
                    // Unlike the update and default calls, success here returns the HTTP status
                    // code as text, for example "200" or "204", not a message constant.
                    onSucces(response.code().toString())
                } else {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Metodo para obtener las colonias del cp proporcionado
     * @param postalCode el codigo postal para encontrar las colonias disponibles
     * @param onSucces devuelve un objeto colonies si es exitosa la request
     * @param onFailure devuelve el error que capturamos en la request
     */
    fun getColoniesByPostalCode(
        postalCode: String,
        onSucces: (colonies: ResponseColonies) -> Unit,
        onFailure: (error: ErrorDTO) -> Unit
    ) {
        getColoniesPostalCode().getColoniesByPostalCode("API_KEY_PLACEHOLDER", postalCode).enqueue(object :
            Callback<ResponseColonies> {
            override fun onResponse(
                call: Call<ResponseColonies>,
                response: Response<ResponseColonies>
            ) {
                if (response.isSuccessful) {
                    val colonies = response.body()
                    if (colonies != null) {
                        onSucces(colonies)
                    } else {
                        onFailure(ErrorDTO(failRequest, DATA_NULL))
                    }
                } else if (response.errorBody() != null) {
                    var error = try {
                        Gson().fromJson(response.errorBody()?.string(), ErrorColonias::class.java)
                    } catch (ex: Exception) {
                        null
                    }
                    onFailure(
                        ErrorDTO(failRequest, COLONIES_EMPTY)
                    )
                } else {
                    // Whether or not the server sent an error body, the caller always sees
                    // COLONIES_EMPTY for a non-2xx colonies reply.
                    onFailure(ErrorDTO(failRequest, COLONIES_EMPTY))

                }
            }

            override fun onFailure(call: Call<ResponseColonies>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }
}

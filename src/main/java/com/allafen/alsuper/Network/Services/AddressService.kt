/*
 * Declares the address-book calls: create, list, update, delete, mark as default, and look up
 * suburbs by postal code. Every call sends the Authorization header as given.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.AddressResponse
import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.ResponseColonies

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressService {

    /**
     * Creating and listing both return AddressResponse, while update, delete and default return
     * only AlSuperResponce.
     */
    @POST("address")
    fun postAddress(@Body body: AddressModel,@Header("Authorization") token:String): Call<AddressResponse>

    /**
     * The idUser value fills the {id} segment of address/{id}, the same path shape putAddress
     * uses.
     */
    @DELETE("address/{id}")
    fun deleteAddress(@Header("Authorization") token:String,@Path("id") idUser:Int): Call<AlSuperResponce>

    @GET("address")
    fun getAddress(@Header("Authorization") token:String): Call<AddressResponse>

    @PUT("address/{id}")
    fun putAddress(@Body body: AddressModel,@Header("Authorization") token:String,@Path("id") idUser:Int): Call<AlSuperResponce>

    /**
     * Only the header and the Int address id are sent; there is no body.
     */
    @PUT("address/default/{idAddress}")
    fun putAddressDefault(@Header("Authorization") token:String,@Path("idAddress") idAddress:Int): Call<AlSuperResponce>

    /**
     * The postal code is written into the path as typed, leading zero included.
     */
    @GET("postal_code/suburbs/{id}")
    fun getColoniesByPostalCode(@Header("Authorization") token:String,
                                @Path("id") postalCode:String):Call<ResponseColonies>
}

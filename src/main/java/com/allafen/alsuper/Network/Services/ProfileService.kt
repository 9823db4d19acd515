/*
 * Account maintenance calls for the signed-in user: deleting the account, updating profile data,
 * changing the password and fetching legal texts. Each call needs the Authorization value.
 * getLegal adds each entry of the options map as its own query parameter, so the caller decides
 * which filters are sent.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.Legal.LegalResponse
import com.allafen.alsuper.Network.Models.ProfileResponse
import com.allafen.alsuper.Network.Models.UpadatePassword
import com.allafen.alsuper.Network.Models.UpdateDataUser
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface ProfileService {
    @DELETE("users")
    fun deleteAccount(@Header("Authorization") token:String):Call<AlSuperResponce>
    @PUT("users")
    fun putProfile(@Body body: UpdateDataUser,@Header("Authorization") token:String):Call<ProfileResponse>
    @PUT("auth/update-password")
    fun putUpdatePassword(@Body body: UpadatePassword,@Header("Authorization") token:String):Call<AlSuperResponce>
    @GET("additional-information/legal")
    fun getLegal(@Header("Authorization") token:String,@QueryMap options:Map<String,String>):Call<LegalResponse>
}

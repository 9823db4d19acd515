/*
 * Reads, creates and replaces the user's preferences on one preferences path, picking the action
 * by HTTP verb; POST and PUT send the same PreferenceModel body, and all three calls expect a
 * PreferenceResponse.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.PreferenceResponse
import com.allafen.alsuper.Network.Models.Preferences.PreferenceModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface PreferenceService {
    @GET("preferences")
    fun getPrederences(@Header("Authorization") token:String):Call<PreferenceResponse>

    @POST("preferences")
    fun postPrederences(@Body body: PreferenceModel, @Header("Authorization") token:String):Call<PreferenceResponse>

    @PUT("preferences")
    fun puttPreferences(@Body body: PreferenceModel, @Header("Authorization") token:String):Call<PreferenceResponse>
}

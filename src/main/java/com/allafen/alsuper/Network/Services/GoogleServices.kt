/*
 * Declares a geocoding lookup on the Google Maps API by address text and key. Its absolute URL
 * overrides the Retrofit base url.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.Google.Geocode

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleServices {

    //https://maps.googleapis.com/maps/api/geocode/json?address={calle}+{addres1}+{cp}&key=YOUR_API_KEY

    @GET("https://maps.googleapis.com/maps/api/geocode/json?")
    fun getGeocodeByCP(@Query("address") address:String,
                @Query("key") key:String):Call<Geocode>
}

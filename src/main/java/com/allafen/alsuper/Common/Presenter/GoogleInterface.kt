/*
 * Callbacks returning a geocoding result or a service message text.
 */
package com.allafen.alsuper.Common.Presenter

import com.allafen.alsuper.Network.Models.Google.Geocode

interface GoogleInterface {

    fun googleGeocodeResponse(geocode: Geocode)
    fun googleServiceMessage(message: String)
}

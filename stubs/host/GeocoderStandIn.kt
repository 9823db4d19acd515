// Stand-in for the device's geocoder (android.location.Geocoder), whose reverse lookups go to a
// Google service out of reach here (Robolectric's own answers nothing). Written from the app's call
// geocoder.getFromLocation(lat, lng, max) and the Address fields it reads (adminArea, locality,
// subLocality, postalCode, featureName, thoroughfare). Answers from the places the Places stand-in
// knows: those within 5 km of the point, nearest first. Installed by robolectric.properties.
package com.allafen.alsuper.host

import android.location.Address
import android.location.Geocoder
import com.google.android.libraries.places.api.Places
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import kotlin.math.cos
import kotlin.math.hypot

@Implements(Geocoder::class)
class GeocoderStandIn {

    companion object {
        /** Set false by a test for a device with no geocoder service, where the platform answers null. */
        @JvmStatic var available = true
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address>? {
        if (!available) return null
        fun km(lat: Double, lng: Double) =
            hypot(lat - latitude, (lng - longitude) * cos(Math.toRadians(latitude))) * 111.2
        return Places.known.mapNotNull { p -> p.latLng?.let { p to km(it.latitude, it.longitude) } }
            .filter { it.second <= 5.0 }.sortedBy { it.second }.take(maxResults).map { (p, _) ->
                Address(Locale("es", "MX")).apply {
                    setAddressLine(0, p.address)
                    this.latitude = p.latLng!!.latitude
                    this.longitude = p.latLng!!.longitude
                    p.addressComponents?.asList()?.forEach { c ->
                        when (c.types.first()) {
                            "street_number" -> featureName = c.name
                            "route" -> thoroughfare = c.name
                            "sublocality" -> subLocality = c.name
                            "locality" -> locality = c.name
                            "administrative_area_level_1" -> adminArea = c.name
                            "postal_code" -> postalCode = c.name
                            "country" -> { countryName = c.name; countryCode = c.shortName }
                        }
                    }
                }
            }
    }
}

// Stand-in for the Places SDK entry point (com.google.android.libraries.places.api.Places), see
// Place.kt. Written from the app's calls: Places.initialize(context, key), Places.createClient(ctx).
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.concurrent.CopyOnWriteArrayList

object Places {
    @Volatile
    private var apiKey: String? = null

    /**
     * The places that searches answer from: a few addresses in Chihuahua (inside the stand-in
     * server's delivery areas) and one in Mexico City (outside them). Tests and the host may add
     * or remove places.
     */
    @JvmStatic
    val known: MutableList<Place> = CopyOnWriteArrayList(listOf(
        address("p-juventud", "Av. de la Juventud 3500", "3500", "Avenida de la Juventud", "Campestre-Lomas",
            "Chihuahua", "Chihuahua", "Chih.", "31214", 28.655, -106.125),
        address("p-libertad", "Calle Libertad 250", "250", "Calle Libertad", "Zona Centro",
            "Chihuahua", "Chihuahua", "Chih.", "31000", 28.636, -106.077),
        address("p-universidad", "Av. Universidad 2000", "2000", "Avenida Universidad", "Universidad",
            "Chihuahua", "Chihuahua", "Chih.", "31170", 28.645, -106.09),
        address("p-campestre", "Blvd. Campestre 700", "700", "Boulevard Campestre", "Campestre",
            "Chihuahua", "Chihuahua", "Chih.", "31238", 28.592, -106.102),
        address("p-reforma", "Paseo de la Reforma 50", "50", "Paseo de la Reforma", "Juárez",
            "Ciudad de México", "Ciudad de México", "CDMX", "06600", 19.427, -99.163)
    ))

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        // The key is only kept to mark the SDK as initialized; unlike the real Places SDK, it is
        // never sent or checked.
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        // Searches through this client read the in-memory known list, not the Places web service,
        // so results come only from the entries held there.
        return PlacesClient(known)
    }

    private fun address(
        id: String, line: String, number: String, route: String, suburb: String, city: String,
        state: String, stateShort: String, postalCode: String, lat: Double, lng: Double
    ): Place {
        val country = "México"
        val components = listOf(
            AddressComponent(number, number, listOf("street_number")),
            AddressComponent(route, route, listOf("route")),
            AddressComponent(suburb, suburb, listOf("sublocality", "sublocality_level_1", "political")),
            AddressComponent(city, city, listOf("locality", "political")),
            AddressComponent(state, stateShort, listOf("administrative_area_level_1", "political")),
            AddressComponent(country, "MX", listOf("country", "political")),
            AddressComponent(postalCode, postalCode, listOf("postal_code"))
        )
        val full = "$line, $suburb, $postalCode $city, $stateShort, $country"
        return Place(id, line, full, LatLng(lat, lng), AddressComponents(components))
    }
}

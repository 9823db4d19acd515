// Stand-in for the Places SDK client (com.google.android.libraries.places.api.net), see
// api/model/Place.kt. The app only creates it (Places.createClient); the autocomplete widget
// searches through it.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.Place
import java.text.Normalizer

/** Searches the known places. */
class PlacesClient internal constructor(private val places: List<Place>) {

    /**
     * The places whose name or address holds every word of [query] (case and accents ignored),
     * within [country] (a two-letter code) when one is given.
     */
    fun search(query: String, country: String?): List<Place> {
        val words = plain(query).split(' ').filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return places.filter { place ->
            val text = plain((place.name ?: "") + " " + (place.address ?: ""))
            val inCountry = country == null || place.addressComponents?.asList()
                ?.any { "country" in it.types && it.shortName.equals(country, ignoreCase = true) } == true
            inCountry && words.all { it in text }
        }
    }

    private fun plain(text: String) = Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
        .replace(Regex("\\p{Mn}+"), "").replace(Regex("[^a-z0-9]+"), " ")
}

/*
 * Top of a geocoding response shape: results hold geometry, geometry holds location, and location
 * holds lat and lng.
 */
package com.allafen.alsuper.Network.Models.Google

class Geocode {

    var results: ArrayList<AddressComponents>? = null
        get
        private set

    var status: String? = null
        get
        private set
}

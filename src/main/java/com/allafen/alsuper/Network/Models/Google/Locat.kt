/*
 * Leaf of the geocode chain. Latitude and longitude stay null until set internally.
 */
package com.allafen.alsuper.Network.Models.Google

class Locat {
    var lat: Double? = null
        get
        private set
    var lng: Double? = null
        get
        private set
}

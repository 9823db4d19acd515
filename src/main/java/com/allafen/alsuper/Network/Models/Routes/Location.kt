/*
 * A point's lat and lng, kept as strings and empty by default.
 */
package com.allafen.alsuper.Network.Models.Routes

class Location {
    var lat: String = ""
    var lng: String = ""
}

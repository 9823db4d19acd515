package com.allafen.alsuper.Network.Models.Shop

/**
 * A point sent to POST stores/near; both start at 0.0 until set.
 */
class CoordinatesObj {
    var lat: Double = 0.0
    var lng: Double = 0.0
}

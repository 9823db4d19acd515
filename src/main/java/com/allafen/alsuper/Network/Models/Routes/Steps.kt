package com.allafen.alsuper.Network.Models.Routes

/**
 * One step of a Directions API leg; its encoded polyline is drawn on the map.
 */
class Steps {
    var polyline: PolyLine = PolyLine()
}

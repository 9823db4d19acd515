/*
 * Holds a nullable coordinate list that outside code can read but not assign.
 */
package com.allafen.alsuper.Network.Models.Orders

class CoordinatesTraking {

    var coordinates: ArrayList<Double>? = null
        private set
}

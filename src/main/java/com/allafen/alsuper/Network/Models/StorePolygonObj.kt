/*
 * Holds a nullable branch number, distance and type for one store polygon.
 */
package com.allafen.alsuper.Network.Models

class StorePolygonObj {
    val branch: Int? = null
    val distance: Float? =null
    val type: String? = null;
}

/*
 * Wraps a response whose data is one StoreTypePolygon, created up front.
 */
package com.allafen.alsuper.Network.Models

class StorePolygonResponse {
    val data = StoreTypePolygon()
}

/*
 * Holds one StorePolygonObj per store type, each created up front so none is null.
 */
package com.allafen.alsuper.Network.Models

class StoreTypePolygon {
    val ALSUPER_PLUS = StorePolygonObj()
    val ALSUPER = StorePolygonObj()
    val FRESH_MARKET = StorePolygonObj()
}

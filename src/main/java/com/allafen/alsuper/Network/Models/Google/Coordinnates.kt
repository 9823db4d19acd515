/*
 * Nests an optional location between a geocode result's geometry and its lat/lng pair.
 */
package com.allafen.alsuper.Network.Models.Google

class Coordinnates {
    var location: Locat? = null
        get
        private set
}

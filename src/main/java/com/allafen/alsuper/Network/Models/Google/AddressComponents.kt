/*
 * Wraps one optional geometry. Outside code can read it but cannot set it.
 */
package com.allafen.alsuper.Network.Models.Google

class AddressComponents {

    var geometry: Coordinnates? = null
        get
        private set
}

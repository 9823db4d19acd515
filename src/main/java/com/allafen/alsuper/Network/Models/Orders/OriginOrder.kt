/*
 * Tags an order with fixed device and version strings plus the caller's card type and pad flag.
 */
package com.allafen.alsuper.Network.Models.Orders

class OriginOrder(pad : Boolean, cardType : String) {
    val device = "APP_ANDROID"
    val version = "1.6.2"
    var card_type = ""
    var pad = false

    init {
        this.pad = pad
        this.card_type =cardType
    }
}

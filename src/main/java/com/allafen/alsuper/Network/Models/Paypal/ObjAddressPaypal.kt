/*
 * Holds only a country_code string, which stays empty unless the JSON supplies it.
 */
package com.allafen.alsuper.Network.Models.Paypal

class ObjAddressPaypal {
    val country_code:String=""
}

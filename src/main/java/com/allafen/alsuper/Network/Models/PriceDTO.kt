/*
 * Serializable price with currency, formatted text and type strings, plus a value that defaults to
 * zero.
 */
package com.allafen.alsuper.Network.Models

import java.io.Serializable

class PriceDTO:Serializable{
    var currencyIso: String?=null
    var formattedValue: String?=null
    var priceType: String?=null
    var value:Float=0.0f
}

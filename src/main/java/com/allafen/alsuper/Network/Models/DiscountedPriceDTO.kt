/*
 * Serializable price that stores a float value alongside its formatted text form.
 */
package com.allafen.alsuper.Network.Models

import java.io.Serializable

class DiscountedPriceDTO: Serializable{
    var value: Float = 0f
    var formattedValue: String = ""
}

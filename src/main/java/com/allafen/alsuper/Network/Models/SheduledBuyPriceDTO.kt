/*
 * Serializable holder for a scheduled purchase's price as one preformatted, non-null string.
 */
package com.allafen.alsuper.Network.Models

import java.io.Serializable

class SheduledBuyPriceDTO: Serializable {
    var formattedValue: String = ""
}

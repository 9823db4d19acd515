/*
 * Wraps a discount response whose data is a nullable DiscountObj.
 */
package com.allafen.alsuper.Network.Models

class ResponseDiscount {
    val data: DiscountObj? = null
}

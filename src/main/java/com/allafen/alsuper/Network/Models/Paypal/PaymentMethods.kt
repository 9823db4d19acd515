/*
 * A top-level wrapper placing a Cards object under the key data, non-null by default.
 */
package com.allafen.alsuper.Network.Models.Paypal

class PaymentMethods {
    val data:Cards = Cards()
}

/*
 * Wraps a PaypalOrder under the key data, so the order is reached through data.order.
 */
package com.allafen.alsuper.Network.Models.Paypal

class PaypalAccount {
    val data:PaypalOrder = PaypalOrder()
}

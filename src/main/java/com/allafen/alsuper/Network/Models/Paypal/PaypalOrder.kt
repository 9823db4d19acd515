/*
 * Nests an ObjOrderPaypal under order, which holds the order's id and links.
 */
package com.allafen.alsuper.Network.Models.Paypal

class PaypalOrder {
    val order:ObjOrderPaypal = ObjOrderPaypal()
}

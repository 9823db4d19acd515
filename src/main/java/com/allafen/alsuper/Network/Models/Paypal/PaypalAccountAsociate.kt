/*
 * Holds a list of Payer entries under data, left as an empty list if absent.
 */
package com.allafen.alsuper.Network.Models.Paypal

class PaypalAccountAsociate {
    val data:ArrayList<Payer> = ArrayList()
}

/*
 * Wraps one ObjPayer under the key payer, and PaypalAccountAsociate holds a list of these.
 */
package com.allafen.alsuper.Network.Models.Paypal

class Payer {
    val payer:ObjPayer = ObjPayer()
}

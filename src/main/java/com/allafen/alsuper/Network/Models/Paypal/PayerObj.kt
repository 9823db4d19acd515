/*
 * Nests a PayerInfo under the key payer, and Cards uses this as its account.
 */
package com.allafen.alsuper.Network.Models.Paypal

class PayerObj {
    var payer:PayerInfo = PayerInfo()

}

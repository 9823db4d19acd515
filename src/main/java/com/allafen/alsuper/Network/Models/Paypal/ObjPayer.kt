/*
 * Payer details: name, address, payer_id and email_id, all non-null by default. Only payer_id is
 * var, so it can be reassigned after parsing.
 */
package com.allafen.alsuper.Network.Models.Paypal

class ObjPayer {
    val name:ObjNamePaypal = ObjNamePaypal()

    val address:ObjAddressPaypal = ObjAddressPaypal()

    var payer_id:String=""

    val email_id:String=""
}

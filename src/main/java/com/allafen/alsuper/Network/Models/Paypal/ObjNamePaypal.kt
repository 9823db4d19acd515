/*
 * Holds a payer's surname and given_name, both empty strings when the JSON omits them.
 */
package com.allafen.alsuper.Network.Models.Paypal

class ObjNamePaypal {
    val surname:String=""
    val given_name:String=""
}

/*
 * An order with a nullable id and a links list that starts empty rather than null.
 */
package com.allafen.alsuper.Network.Models.Paypal

class ObjOrderPaypal {
    val id:String?=null
    val links:ArrayList<ObjLinksPaypal> = ArrayList()
}

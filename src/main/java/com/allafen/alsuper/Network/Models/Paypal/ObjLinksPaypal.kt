/*
 * The same three nullable link fields, href, rel and method, used in an order's links list.
 */
package com.allafen.alsuper.Network.Models.Paypal

class ObjLinksPaypal {
    val href:String?=null
    val rel:String?=null
    val method:String?=null
}

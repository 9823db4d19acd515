/*
 * One link entry with href, rel and method, each nullable and null if missing.
 */
package com.allafen.alsuper.Network.Models.Paypal

class LinksBillingAgreetment {
    val href:String?=null
    val rel:String?=null
    val method:String?=null
}

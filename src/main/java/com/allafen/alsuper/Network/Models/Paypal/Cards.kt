/*
 * Pairs an optional account with an optional list of CardObj entries, both null when absent.
 */
package com.allafen.alsuper.Network.Models.Paypal

class Cards {
    val account:PayerObj?=null
    val cards:ArrayList<CardObj>?=null
}

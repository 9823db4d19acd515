/*
 * Holds two optional totals, allTotal and newTotal, both null by default.
 */
package com.allafen.alsuper.Network.Models

class MessageObj {
    var allTotal: Float? = null
    var newTotal: Float? = null
}

/*
 * Holds an optional subtotal amount and item count, both null until set.
 */
package com.allafen.alsuper.Network.Models.ClubAlsuper

class SubtotalModel {
    var amount: Float? = null
    var item: Int? = null
}

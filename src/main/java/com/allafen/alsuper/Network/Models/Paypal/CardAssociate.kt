/*
 * Wraps one CardObj under the key card, defaulting to an empty CardObj.
 */
package com.allafen.alsuper.Network.Models.Paypal

class CardAssociate {
    val card:CardObj = CardObj()
}

/*
 * Pairs a message with a card, and both are non-null from construction.
 */
package com.allafen.alsuper.Network.Models

class CardObject {
    val message: String = ""
    val card: Card = Card()
}

/*
 * Holds a single read-only card id string, empty by default.
 */
package com.allafen.alsuper.Network.Models

class Card {
    val card_id: String = ""
}

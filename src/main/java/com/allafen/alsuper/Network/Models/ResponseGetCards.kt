/*
 * Wraps a response whose data field lists CardsObject entries, initially empty.
 */
package com.allafen.alsuper.Network.Models

class ResponseGetCards {
    val data = ArrayList<CardsObject>()
}

/*
 * Wraps an eagerly created, initially empty list of card models.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Payment.CardModel

class CardsObject {
    val cards = ArrayList<CardModel>()
}

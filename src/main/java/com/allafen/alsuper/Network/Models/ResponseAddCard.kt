/*
 * Response body whose data starts as a default CardObject.
 */
package com.allafen.alsuper.Network.Models

class ResponseAddCard {
    val data: CardObject = CardObject()
}

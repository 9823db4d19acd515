/*
 * Two unit formats; Gson matches the JSON values Kg and Piece by constant name.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

enum class Format {
    Kg, Piece
}

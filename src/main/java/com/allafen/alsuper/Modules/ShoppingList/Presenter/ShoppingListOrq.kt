/*
 * Holds three mutable Boolean flags, one per list kind, all starting false.
 */
package com.allafen.alsuper.Modules.ShoppingList.Presenter

class ShoppingListOrq() {
    var listFavorites = false
    var listAlsuper = false
    var listUser = false
}

/*
 * Fields for a new list: the public flag is false and all strings are empty by default.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

class CreateList {
    var public = false
    var name = ""
    var type = ""
    var topic = ""
}

/*
 * Holds a single mutable name, copied from the constructor argument.
 */
package com.allafen.alsuper.Modules.Departures.Models

class HashModel(name: String){
    var name: String = ""
    init {
        this.name = name
    }
}

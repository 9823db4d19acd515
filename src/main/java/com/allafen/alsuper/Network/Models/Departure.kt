/*
 * Extends AlSuperModel with mutable name and image strings, both empty by default.
 */
package com.allafen.alsuper.Network.Models

class Departure: AlSuperModel() {
    var name: String = ""
    var image: String = ""
}

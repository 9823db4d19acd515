/*
 * Holds a nullable list of colonia strings that is assignable only inside the class.
 */
package com.allafen.alsuper.Network.Models

class ErrorColonias {
    var colonias: ArrayList<String>? = null
    private set
}

/*
 * Holds mutable error and detail strings, both empty by default.
 */
package com.allafen.alsuper.Network.Models

class ErrorPaypalObj {
    var error: String = ""
    var detail: String = ""
}

/*
 * Holds one mutable message string, empty by default.
 */
package com.allafen.alsuper.Network.Models

class ErrorDeleteObj {
    var message: String = ""
}

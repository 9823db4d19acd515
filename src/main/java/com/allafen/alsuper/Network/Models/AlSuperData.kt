/*
 * Carries a single mutable message string, empty until something assigns it.
 */
package com.allafen.alsuper.Network.Models

class AlSuperData {
    var message: String = ""
}

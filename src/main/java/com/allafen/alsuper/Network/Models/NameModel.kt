/*
 * Mutable first and last name pair, both defaulting to empty strings.
 */
package com.allafen.alsuper.Network.Models

class NameModel {
    var name: String = ""
    var lastName: String = ""
}

/*
 * Holds one mutable email string, empty by default.
 */
package com.allafen.alsuper.Network.Models

class EmailModel {
    var email: String = ""
}

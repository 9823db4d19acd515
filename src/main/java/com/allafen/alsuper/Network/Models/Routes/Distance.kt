/*
 * A distance given as an Int value and a text form.
 */
package com.allafen.alsuper.Network.Models.Routes

class Distance {
    var value: Int = 0
    var text: String = ""
}

/*
 * A duration given as an Int value and a text form.
 */
package com.allafen.alsuper.Network.Models.Routes

class Duration {
    var value: Int = 0
    var text: String = ""
}

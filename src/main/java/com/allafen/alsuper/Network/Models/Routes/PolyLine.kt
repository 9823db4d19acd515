/*
 * Holds a polyline's points as a single string, empty by default.
 */
package com.allafen.alsuper.Network.Models.Routes

class PolyLine {
    var points: String = ""
}

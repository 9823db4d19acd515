/*
 * Holds a state name, a municipality name and a list of colony names, all nullable.
 */
package com.allafen.alsuper.Network.Models

class ResponseColonies {
    val estado: String? = null
    val municipio: String? = null
    val colonias: ArrayList<String>? = null
}

/*
 * Wraps a nullable, mutable list of AlSuperData entries under data.
 */
package com.allafen.alsuper.Network.Models

class AlsuperResponse {
    var data: ArrayList<AlSuperData>? = null
}

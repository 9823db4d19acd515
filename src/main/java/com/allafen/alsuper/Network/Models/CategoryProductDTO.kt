/*
 * Serializable pair of read-only code and url strings, empty by default.
 */
package com.allafen.alsuper.Network.Models

import java.io.Serializable

class CategoryProductDTO: Serializable {
    val code: String = ""
    val url: String = ""
}

/*
 * Wraps a nullable ErrorDTO under data.
 */
package com.allafen.alsuper.Network.Models

class ErrorBody {
    var data: ErrorDTO? = null
}

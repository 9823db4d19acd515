/*
 * Wraps a nullable ErrorDeleteObj under data, so callers must null-check it.
 */
package com.allafen.alsuper.Network.Models

class ErrorDeleteCount {
    var data: ErrorDeleteObj? = null
}

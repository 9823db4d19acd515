/*
 * Wraps a nullable ErrorPaypalObj under data, so callers must null-check it.
 */
package com.allafen.alsuper.Network.Models

class ErrorPaypal {
    var data: ErrorPaypalObj? = null
}

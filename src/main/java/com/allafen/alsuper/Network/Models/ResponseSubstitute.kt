/*
 * Wraps a substitute response whose data is one non-null, mutable String.
 */
package com.allafen.alsuper.Network.Models

class ResponseSubstitute {
    var data: String = ""
}

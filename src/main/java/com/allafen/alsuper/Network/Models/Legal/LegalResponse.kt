/*
 * Wraps a list of Legal entries that starts empty rather than null.
 */
package com.allafen.alsuper.Network.Models.Legal

class LegalResponse {
    var data: List<Legal> = emptyList()
}

/*
 * Wraps one recommendation message, which callers can read but not set.
 */
package com.allafen.alsuper.Network.Models.Banner

class RecomendationData {
    var message: RecomendationMessage? = null
        private set
}

/*
 * Top-level recommendation response, nested as data, then message, then items.
 */
package com.allafen.alsuper.Network.Models.Banner

class  RecomendationsModel {
    var data: RecomendationData? = null
        private set
}

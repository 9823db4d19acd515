package com.allafen.alsuper.Network.Models.Department

/**
 * One brand of a carrousel's filters; null when the reply omits it.
 */
class BrandsCarrousel {
    var brand: String? = null
        private set
}

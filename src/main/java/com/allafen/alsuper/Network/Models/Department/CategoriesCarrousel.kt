package com.allafen.alsuper.Network.Models.Department

/**
 * One category of a carrousel's filters; null when the reply omits it.
 */
class CategoriesCarrousel {
    var category: String? = null
        private set
}

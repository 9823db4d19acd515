package com.allafen.alsuper.Network.Models.Department

/**
 * One subcategory of a carrousel's filters; null when the reply omits it.
 */
class SubCategoryCarrousel {
    var subcategory: String? = null
        private set
}

/*
 * Pairs a category name with a count. Both stay null until set internally.
 */
package com.allafen.alsuper.Network.Models.Home

class Category {
    var category: String? = null
        private set

    var total: Long? = null
        private set
}

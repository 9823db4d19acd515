/*
 * Holds a subcategory name and total; both start null and have private setters.
 */
package com.allafen.alsuper.Network.Models.Home

class Subcategory {
    var subcategory: String? = null
        private set
    var total: Long? = null
        private set
}

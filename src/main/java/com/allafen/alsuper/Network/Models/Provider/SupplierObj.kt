package com.allafen.alsuper.Network.Models.Provider

/**
 * The supplier of a supplier page; its name titles the screen.
 */
class SupplierObj {
    var name: String? = null
}

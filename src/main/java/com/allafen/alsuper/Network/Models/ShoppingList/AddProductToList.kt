/*
 * Request body holding a mutable list of ProductToList entries, empty by default.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

import java.util.ArrayList

class AddProductToList {
    var items = ArrayList<ProductToList>()
}

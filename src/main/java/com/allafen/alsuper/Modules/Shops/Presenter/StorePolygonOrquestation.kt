/*
 * Holds one mutable flag, false until set, marking polygon request completion.
 */
package com.allafen.alsuper.Modules.Shops.Presenter

class StorePolygonOrquestation {
    var storePolygon = false


}

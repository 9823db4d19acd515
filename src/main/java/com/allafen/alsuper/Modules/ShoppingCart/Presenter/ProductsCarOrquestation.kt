/*
 * Holds two mutable flags, both starting false, with no behavior of their own.
 */
package com.allafen.alsuper.Modules.ShoppingCart.Presenter

class ProductsCarOrquestation() {
    var isCart = false
    var isSplit = false
}

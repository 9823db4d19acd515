/*
 * Groups five mutable boolean flags, all false until a caller sets them.
 */
package com.allafen.alsuper.Modules.Departures.Presenter

class DeparmentsRequest {
    var myListOrq = false
    var listFavOrq = false
    var listCategoriesOrq = false
    var productsList = false
    var productCar = false
}

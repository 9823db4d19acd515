/*
 * Completion flags that ProductPresenter sets per finished request and clears after emitting.
 */
package com.allafen.alsuper.Modules.Producs.Presenter

class ProductSearchOrquestation {
    var myListOrq : Boolean = false
    var listFavOrq : Boolean = false
    var productByCategorieOrq : Boolean = false
    var productCar : Boolean = false
}

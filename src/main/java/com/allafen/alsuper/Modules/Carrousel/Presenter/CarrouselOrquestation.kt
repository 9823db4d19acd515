/*
 * Completion flags for the carrousel requests, one per request. The request callbacks set their
 * flag to true when the request finishes, whether it succeeded or failed.
 */
package com.allafen.alsuper.Modules.Carrousel.Presenter

class CarrouselOrquestation {
    var listFavOrq : Boolean = false
    var myListOrq : Boolean = false
    var productCar : Boolean = false
    var recomendation : Boolean = false
    var homeService : Boolean = false
}

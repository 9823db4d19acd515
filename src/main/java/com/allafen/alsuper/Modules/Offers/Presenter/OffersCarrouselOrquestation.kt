/*
 * Holds one mutable Boolean flag per offers-screen section, each starting as false, and has no
 * logic of its own.
 */
package com.allafen.alsuper.Modules.Offers.Presenter

class OffersCarrouselOrquestation (){
    var offersOne: Boolean = false
    var offersTwo: Boolean = false
    var offersThree: Boolean = false
    var offersFour: Boolean = false
    var brochure: Boolean = false
    var bannerCintiilo: Boolean = false
    var myListOrq : Boolean = false
    var listFavOrq : Boolean = false
    var productCar : Boolean = false

}

/*
 * Completion flags for the four requests of the recommendation detail round.
 */
package com.allafen.alsuper.Modules.Banners.Preseneter

class RecomendationDetailOquestation {
    var myListOrq = false
    var listFavOrq = false
    var recomendation = false
    var productCar = false
}

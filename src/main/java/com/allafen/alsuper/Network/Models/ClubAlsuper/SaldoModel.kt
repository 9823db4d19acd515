package com.allafen.alsuper.Network.Models.ClubAlsuper

/**
 * Club Alsuper balance of a card (GET club-alsuper): points (saldo), greeting (mensaje), the
 * card's phone (telefono) and number. The app also stores it as JSON for the selected card.
 */
class SaldoModel {
    var saldo: String? = null
    var mensaje: String? = null
    var telefono: String? = null
    var cardNumber: String? = null
}

package com.allafen.alsuper.Network.Models.ClubAlsuper

/**
 * Body of POST cart/pre-checkout/discounts: the kind of discount and the points redeemed
 * (0, 200, 400, 600 or 800).
 */
class DiscountModel() {
    var type: String? = null
    var amount: Int? = null
}

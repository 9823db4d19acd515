package com.allafen.alsuper.Network.Models.ClubAlsuper

/**
 * A reward of the Club Alsuper catalogue; image is a URL.
 */
class RewardsModel {
    var title: String? = null
    var description: String? = null
    var image: String? = null
}

/*
 * Wraps a response whose data field holds a list of ZonesRewards, starting as an empty list.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ClubAlsuper.ZonesRewards

class ResponseClubAlsuperZonesRewards {
    val data = ArrayList<ZonesRewards>()
}

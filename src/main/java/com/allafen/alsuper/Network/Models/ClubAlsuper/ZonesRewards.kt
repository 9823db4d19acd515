/*
 * Pairs a nullable zone id with its zone name, mapped from zone_id and zone.
 */
package com.allafen.alsuper.Network.Models.ClubAlsuper

import com.google.gson.annotations.SerializedName

class ZonesRewards(
    @SerializedName("zone_id")
    var zoneId: Int?,
    @SerializedName("zone")
    var zone: String?
)

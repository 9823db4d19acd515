/*
 * Response body that lists HourService entries; data stays null when absent.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Shop.HourService

class PickupAvailabilityResponse {
    val data: ArrayList<HourService>? = null
}

/*
 * Pairs a title with a list of pickup time slots.
 */
package com.allafen.alsuper.Network.Models.Pickup

class TabsTimePickup(title: String, timePickupList: ArrayList<TimePickupModel>) {
    var title: String
    var timePickupList: ArrayList<TimePickupModel>

    init {
        this.title = title
        // Keeps the caller's list itself, not a copy, so later changes to that list show up here.
        this.timePickupList = timePickupList
    }
}

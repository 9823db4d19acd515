/*
 * Pickup status for a delivered order, returning its constructor description.
 */
package com.allafen.alsuper.Modules.OrderTracking.Factory

class StatusPickupDelivered(private val desCription:String):StatusOrderPickup {

    override fun getDesCription() = desCription
}

/*
 * Pickup status for pending or unrecognised states, returning its constructor description.
 */
package com.allafen.alsuper.Modules.OrderTracking.Factory

class StatusPickupPending(private val desCription:String):StatusOrderPickup {

    override fun getDesCription() = desCription
}

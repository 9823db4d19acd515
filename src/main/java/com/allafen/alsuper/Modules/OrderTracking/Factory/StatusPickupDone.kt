/*
 * Pickup status for a completed pickup, returning its constructor description.
 */
package com.allafen.alsuper.Modules.OrderTracking.Factory

class StatusPickupDone(private val desCription:String):StatusOrderPickup {

    override fun getDesCription() = desCription
}

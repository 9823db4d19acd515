/*
 * Pickup status while picking is underway, returning its constructor description.
 */
package com.allafen.alsuper.Modules.OrderTracking.Factory

class StatusPickupPicking( private val desCription:String):StatusOrderPickup {

    override fun getDesCription() = desCription
}

/*
 * Pickup status for finished picking, returning its constructor description.
 */
package com.allafen.alsuper.Modules.OrderTracking.Factory

class StatusPickingDone(private val desCription:String):StatusOrderPickup {

    override fun getDesCription() = desCription
}

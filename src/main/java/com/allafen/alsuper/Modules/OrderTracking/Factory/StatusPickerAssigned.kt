/*
 * Pickup status for an assigned picker, returning its constructor description.
 */
package com.allafen.alsuper.Modules.OrderTracking.Factory

class StatusPickerAssigned(private val desCription:String):StatusOrderPickup {

    override fun getDesCription() = desCription
}

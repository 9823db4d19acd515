/*
 * Contract for pickup order status objects that expose a display description.
 */
package com.allafen.alsuper.Modules.OrderTracking.Factory

interface StatusOrderPickup {
    fun getDesCription():String
}

/*
 * Status built by StatusOrderFactory for PICKUP_DONE, holding its display text.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusPickupPicking(override val desCription: String) : StatusOrder {
}

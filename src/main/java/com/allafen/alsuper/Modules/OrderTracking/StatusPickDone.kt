/*
 * Status built by StatusOrderFactory for PICKING_DONE, holding its display text.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusPickDone(override val desCription: String) : StatusOrder {
}

/*
 * Status built by StatusOrderFactory for PICKING, holding its display text.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusPicking(override val desCription: String) : StatusOrder {
}

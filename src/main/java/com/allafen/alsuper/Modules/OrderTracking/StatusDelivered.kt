/*
 * Status built by StatusOrderFactory for DELIVERED, holding its display text.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusDelivered(override val desCription: String) : StatusOrder {
}

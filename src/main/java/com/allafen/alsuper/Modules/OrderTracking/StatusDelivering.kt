/*
 * Status built by StatusOrderFactory for DELIVERING, holding its display text.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusDelivering(override val desCription: String) : StatusOrder {
}

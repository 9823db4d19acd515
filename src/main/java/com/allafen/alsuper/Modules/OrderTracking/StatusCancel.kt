/*
 * Status built by StatusOrderFactory for CANCELED, holding its display text.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusCancel(override val desCription: String) : StatusOrder {
}

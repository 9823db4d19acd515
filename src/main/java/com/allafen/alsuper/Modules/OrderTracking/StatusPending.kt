/*
 * Default status from StatusOrderFactory for unmatched or null codes.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusPending(override val desCription: String) : StatusOrder {
}

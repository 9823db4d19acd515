/*
 * Status built by StatusOrderFactory for SHOPPER_ARRIVED, holding its display text.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusShopperArrived(override val desCription: String) : StatusOrder {
}

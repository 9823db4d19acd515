/*
 * Status built by StatusOrderFactory for SHOPPER_GOING_TO_BRANCH, holding its display text.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusShopperGoingToBranch(override val desCription: String) : StatusOrder {

}

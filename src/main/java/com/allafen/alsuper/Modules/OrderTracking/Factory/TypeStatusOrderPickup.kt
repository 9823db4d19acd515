/*
 * Pickup order status names; callers compare strings against their toString values.
 */
package com.allafen.alsuper.Modules.OrderTracking.Factory

enum class TypeStatusOrderPickup {
    DELIVERED,
    RECEIPT_UPLOADED,
    PICKUP_DONE,
    PICKING_DONE,
    PICKING,
    PICKER_ASSIGNED,
    PENDING,
    CANCELED;
}

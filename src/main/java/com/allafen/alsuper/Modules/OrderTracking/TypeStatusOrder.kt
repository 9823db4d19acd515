/*
 * Status codes matched by name in StatusOrderFactory; PENDING and PICKER_ASSIGNED get its default.
 */
package com.allafen.alsuper.Modules.OrderTracking

enum class TypeStatusOrder{
    DELIVERED,
    DELIVERING,
    SHOPPER_ARRIVED,
    PICKING_DONE,
    PICKING,
    SHOPPER_GOING_TO_BRANCH,
    PENDING,
    CANCELED,
    PICKUP_DONE,
    RECEIPT_UPLOADED,
    PICKER_ASSIGNED
}

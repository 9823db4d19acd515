/*
 * Declares an enum whose only constant is ORDERS.
 */
package com.allafen.alsuper.Modules.OrderHistory

enum class OrderList {
    ORDERS
}

/*
 * The three availability kinds for a product: delivery, not available, or pickup.
 */
package com.allafen.alsuper.Network.Models

enum class ProductAvailableType{
    DELIVERY,
    NOTAVAILABLE,
    PICKUP
}

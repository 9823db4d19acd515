/*
 * Five constants, ZERO through OCHO, whose ordinals follow their declaration order.
 */
package com.allafen.alsuper.Modules.Orders

enum class TypePointsClubAlsuper {
    ZERO,
    DOS,
    CUATRO,
    SEIS,
    OCHO
}

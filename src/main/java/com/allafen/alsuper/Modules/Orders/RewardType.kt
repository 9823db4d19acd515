/*
 * Declares five constants, ZERO, ONE, TWO, THREE and OTHER, with no fields or behavior.
 */
package com.allafen.alsuper.Modules.Orders

enum class RewardType{
    ZERO,
    ONE,
    TWO,
    THREE,
    OTHER
}

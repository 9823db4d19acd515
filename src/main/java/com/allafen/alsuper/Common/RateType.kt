/*
 * Six rate options plus EMPTY; ordinals run 0 to 6 in declaration order.
 */
package com.allafen.alsuper.Common

enum class RateType {
    OPTION_RATE_ONE, OPTION_RATE_TWO, OPTION_RATE_THREE, OPTION_RATE_FOUR, OPTION_RATE_FIVE, OPTION_RATE_SIX, EMPTY
}

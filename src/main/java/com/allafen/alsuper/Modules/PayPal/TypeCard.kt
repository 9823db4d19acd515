/*
 * Lists the three card brands, VISA, MASTERCARD and AMEX, as enum constants.
 */
package com.allafen.alsuper.Modules.PayPal

enum class TypeCard {
    VISA,
    MASTERCARD,
    AMEX
}

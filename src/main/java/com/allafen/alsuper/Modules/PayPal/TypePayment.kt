/*
 * Separates payment by CARD from payment by PayPal ACCOUNT.
 */
package com.allafen.alsuper.Modules.PayPal

enum class TypePayment {
    CARD,
    ACCOUNT
}

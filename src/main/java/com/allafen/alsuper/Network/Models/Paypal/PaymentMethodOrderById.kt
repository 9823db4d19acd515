/*
 * Holds an optional PayerInfo account and an optional CardObj card, and either may be null.
 */
package com.allafen.alsuper.Network.Models.Paypal

class PaymentMethodOrderById {
    val account:PayerInfo?=null
    val card:CardObj?=null
}

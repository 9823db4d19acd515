/*
 * Callbacks a screen implements to receive PayPal results: the saved payment methods, plain text
 * messages, and billing agreement responses.
 */
package com.allafen.alsuper.Modules.PayPal.Presenter

import com.allafen.alsuper.Network.Models.Paypal.BillingAgreetmentResponse
import com.allafen.alsuper.Network.Models.Paypal.Cards

interface PaypalInterface {
    fun paymentMethods(paymentsResponse: Cards)
    fun paypalResponse(message: String)
    fun paypalBillingAgreetment(billingAgreetmentResponse: BillingAgreetmentResponse)
}

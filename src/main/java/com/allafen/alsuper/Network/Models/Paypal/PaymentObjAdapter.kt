package com.allafen.alsuper.Network.Models.Paypal

import com.allafen.alsuper.Modules.PayPal.TypePayment

/**
 * One row of the payment methods list: a card (id, brand, lastDigits) or the PayPal account
 * (id = payer id, email and names). typePaymen tells which.
 */
class PaymentObjAdapter(
    val typePaymen: TypePayment,
    val id: String?,
    val lastDigits: String?,
    val brand: String?,
    val email: String?,
    val lastName: String?,
    val firstName: String?
)

/*
 * Pairs an optional CardPayPal with an optional AccountPaypalObj, both null by default.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Payment.CardPayPal

class ObjCardPaypal {
    val card: CardPayPal? = null
    val account: AccountPaypalObj? = null
}

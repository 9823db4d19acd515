/*
 * Holds nullable payer details that callers can read but cannot reassign.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Paypal.PayerInfoObj

class AccountPaypalObj {
    var payer_info: PayerInfoObj? = null
    private set
}

/*
 * Forwards each PayPal request to PaypalManager with the caller's token and routes the outcome
 * back to a PaypalInterface. On success, the payment-methods and billing-agreement calls report to
 * their own callbacks. Associate and delete results, and the message of every error, go to
 * paypalResponse. The presenter holds no other state, and results reach only the interface passed
 * to the constructor.
 */
package com.allafen.alsuper.Modules.PayPal.Presenter

import com.allafen.alsuper.Network.Models.Paypal.CardAssociate
import com.allafen.alsuper.Network.Models.Paypal.PayerObj
import com.allafen.alsuper.Network.PaypalManager

class PaypalPresenter {

    private var paypalInterface: PaypalInterface? = null

    /**
     * Without an interface the requests still run, but the safe calls drop their results.
     */
    constructor()

    constructor(paypalInterface: PaypalInterface) : this() {
        this.paypalInterface = paypalInterface
    }

    fun getPaymentsMethods(token: String){
        PaypalManager.getPaymentMethods(
            token,
            { resul ->
                paypalInterface?.paymentMethods(resul)
            },{ error ->
            paypalInterface?.paypalResponse(error.message)
            }
        )
    }

    fun paypalCardAssociate(objCard: CardAssociate, token: String){
        PaypalManager.paypalCardAssociate(
            objCard,
            token,
            { resul ->
                paypalInterface?.paypalResponse(resul)
            },{ error ->
                paypalInterface?.paypalResponse(error.message)
            }
        )
    }

    fun paypalAccountAssociate(objCard: PayerObj, token: String){
        PaypalManager.paypalAccountAssociate(
            objCard,
            token,
            { resul ->
                paypalInterface?.paypalResponse(resul)
            },{ error ->
                paypalInterface?.paypalResponse(error.message)
            }
        )
    }

    /**
     * The billing agreement string is sent with the token; its result goes to
     * paypalBillingAgreetment, while a failure arrives as text on paypalResponse.
     */
    fun paypalCreateBillingAgreement(token: String, billingAgreement: String){
        PaypalManager.paypalCreateBillingAgreement(
            token,
            billingAgreement,
            { resul ->
                paypalInterface?.paypalBillingAgreetment(resul)
            },{ error ->
                paypalInterface?.paypalResponse(error.message)
            }
        )
    }

    /**
     * Deleting reports only a text message; this call returns no updated list of payment methods.
     */
    fun paypalDeleteCard(token: String, cardId: String){
        PaypalManager.paypalDeleteCard(
            token,
            cardId,
            { resul ->
                paypalInterface?.paypalResponse(resul)
            },{ error ->
                paypalInterface?.paypalResponse(error.message)
            }
        )
    }

    fun paypalDeleteAccount(token: String, cardId: String){
        PaypalManager.paypalDeleteAccount(
            token,
            cardId,
            { resul ->
                paypalInterface?.paypalResponse(resul)
            },{ error ->
                paypalInterface?.paypalResponse(error.message)
            }
        )
    }
}

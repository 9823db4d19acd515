/*
 * Callbacks that deliver precheckout results as strings: checkout and trips, coupon, scheduled
 * date and tips.
 */
package com.allafen.alsuper.Modules.Orders.Presenter

interface PrecheckoutInterface {
    fun responseCheckoutMessage(responseCheckout: String, responseTrips: String)
    fun responseCouponCode(responseCouponCode: String)
    fun responseSheduleDate(responseSheduleDate: String)
    fun responseTips(responseTips: String)
}

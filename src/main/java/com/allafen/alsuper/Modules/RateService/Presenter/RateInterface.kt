/*
 * Callbacks for a rating screen: a text result, or the last rating of an order.
 */
package com.allafen.alsuper.Modules.RateService.Presenter

import com.allafen.alsuper.Network.Models.Rate.LastRateOrderMdel

interface RateInterface {
    fun responseRate(message : String)
    fun responseLastRate(responseLastRate: LastRateOrderMdel)
}

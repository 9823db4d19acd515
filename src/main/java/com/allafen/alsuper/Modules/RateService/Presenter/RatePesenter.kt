/*
 * Sends order ratings and fetches an order's last rating through RatingManager, then passes each
 * result to an optional RateInterface. Error messages from both calls arrive through responseRate.
 */
package com.allafen.alsuper.Modules.RateService.Presenter

import com.allafen.alsuper.Network.Models.Rate.LastRateOrderMdel
import com.allafen.alsuper.Network.Models.Rate.RateModel
import com.allafen.alsuper.Network.RatingManager

class RatePesenter {

    /**
     * Stays null with the no-argument constructor, so the safe calls drop every result.
     */
    private var rateInterface : RateInterface? = null

    constructor()
    constructor(rateInterface: RateInterface) : this() {
        this.rateInterface = rateInterface
    }

    fun postRate(token: String, rateData: RateModel,orderId : Int){

        RatingManager.postRating(token,orderId,rateData,
            { result ->
                rateInterface?.responseRate(result)
            },
            { error ->
                rateInterface?.responseRate(error.message)

            })
    }

    fun getLastOrderRate(token: String,orderId :Int){
        // RatingManager takes orderId before token here, the reverse of the postRating argument
        // order.
        RatingManager.getOrderRate(orderId,token,
            { result : LastRateOrderMdel ->
                this.rateInterface?.responseLastRate(result)
            },
            { error ->
                this.rateInterface?.responseRate(error.message)
            })
    }
}

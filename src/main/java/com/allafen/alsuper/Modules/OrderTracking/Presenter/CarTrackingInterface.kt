/*
 * Callback contract that receives either a cart-add response object or a plain message string.
 */
package com.allafen.alsuper.Modules.OrderTracking.Presenter

import com.allafen.alsuper.Network.Models.ResponseAddCartTacking

interface CarTrackingInterface {

    fun responseProductAdd(responseAddCar: ResponseAddCartTacking)
    fun productCartMessageResponse(message:String)

}

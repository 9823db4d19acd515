/*
 * Callbacks returning a store lookup result or a text message.
 */
package com.allafen.alsuper.Common.Presenter

import com.allafen.alsuper.Network.Models.StoreByIdResponse

interface BaseInterface {

    fun storeByIdResponse(storeByIdResponse: StoreByIdResponse)
    fun messageResponse(message: String)
}
